package com.pelmelio.mvp.response

/**
 * 支付方式
 */
data class PaymentBean(
    val id: Int? = null,
    val name: String? = null,
    val payment: String? = null,
    val icon: String? = null,
)
