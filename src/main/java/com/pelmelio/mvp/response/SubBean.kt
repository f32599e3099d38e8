package com.pelmelio.mvp.response

/**
 * 订阅信息：流量单位为字节，expired_at 为秒（null 为长期有效），reset_day 为距离流量重置的天数
 */
class SubBean(
    val email: String? = null,
    val plan_id: Int? = null,
    val plan: PlanBean? = null,
    val transfer_enable: Long? = null,
    val u: Long? = null,
    val d: Long? = null,
    val expired_at: Long? = null,
    val reset_day: Long? = null,
)
