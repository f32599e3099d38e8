package com.pelmelio.mvp.response

/**
 * 订阅计划，价格单位为分，为空表示没有该付费周期
 */
data class PlanBean(
    val id: Int? = null,
    val name: String? = null,
    val content: String? = null,
    val transfer_enable: Long? = null,
    val month_price: Int? = null,
    val quarter_price: Int? = null,
    val half_year_price: Int? = null,
    val year_price: Int? = null,
    val two_year_price: Int? = null,
    val three_year_price: Int? = null,
    val onetime_price: Int? = null,
    val reset_price: Int? = null,
    val renew: Int? = null,
)
