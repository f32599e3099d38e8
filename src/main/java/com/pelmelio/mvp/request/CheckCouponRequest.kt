/*
 * Body for couponCheck; field names are sent as written, including plan_id.
 */
package com.pelmelio.mvp.request

class CheckCouponRequest {
    var code: String? = null
    var plan_id: Int? = null
}
