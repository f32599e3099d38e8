/*
 * Body for orderSave; period is a string, unlike the integer plan_id.
 */
package com.pelmelio.mvp.request

class OrderSaveRequest {
    var period: String? = null
    var plan_id: Int? = null
    var coupon_code: String? = null
}
