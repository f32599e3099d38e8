package com.pelmelio.mvp.response

/**
 * 优惠券：type 1 为金额（分），2 为比例（百分比）
 */
data class CouponBean(
    val name: String? = null,
    val type: Int? = null,
    val value: Int? = null,
    val code: String? = null,
)
