/*
 * Mutable payment-method option for a list; its fields start as null and checked starts as false.
 */
package com.pelmelio.mvp.model

class PaymentModel {
    var id: Int? = null
    var name: String? = null
    var payment: String? = null
    var icon: String? = null
    var checked: Boolean = false
}
