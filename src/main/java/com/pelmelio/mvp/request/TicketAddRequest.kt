/*
 * Body for ticketSave, carrying a subject and a message.
 */
package com.pelmelio.mvp.request

class TicketAddRequest {
    var subject: String? = null
    var message: String? = null
}
