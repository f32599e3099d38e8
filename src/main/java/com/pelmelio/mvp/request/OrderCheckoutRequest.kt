/*
 * Body for orderCheckout, pairing the trade_no returned by orderSave with method.
 */
package com.pelmelio.mvp.request

class OrderCheckoutRequest {
    var trade_no: String? = null
    var method: Int? = null
}
