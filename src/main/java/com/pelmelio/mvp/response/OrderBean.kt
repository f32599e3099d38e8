package com.pelmelio.mvp.response

/**
 * 订单：status 0待支付 1开通中 2已取消 3已完成 4已抵扣，金额单位为分，created_at 为秒
 */
data class OrderBean(
    val trade_no: String? = null,
    val plan: PlanBean? = null,
    val period: String? = null,
    val status: Int? = null,
    val total_amount: Int? = null,
    val discount_amount: Double? = null,
    val surplus_amount: Double? = null,
    val balance_amount: Double? = null,
    val refund_amount: Double? = null,
    val created_at: Long? = null,
)
