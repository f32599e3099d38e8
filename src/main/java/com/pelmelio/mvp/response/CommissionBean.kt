package com.pelmelio.mvp.response

/**
 * 佣金发放记录，get_amount 单位为分，created_at 为秒
 */
class CommissionBean(val created_at: Long? = null, val get_amount: Int? = null)
