package com.pelmelio.mvp.response

/**
 * 用户信息，金额单位为分
 */
class InfoBean(
    val balance: Int? = null,
    val commission_balance: Int? = null,
    val remind_expire: Int? = null,
    val remind_traffic: Int? = null,
    val plan_id: Int? = null,
)
