/*
 * Body for ticketReply; id is the TicketBean id being answered.
 */
package com.pelmelio.mvp.request

class TicketReplyRequest {
    var id: Int? = null
    var message: String? = null
}
