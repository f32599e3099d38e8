/*
 * Decoded from inviteFetch; stat is positional, so readers must index it in the documented order.
 */
package com.pelmelio.mvp.response

/**
 * 邀请信息：stat 依次为 已邀请人数、累计获得佣金、待确认佣金、佣金比例、可用佣金（金额单位为分）
 */
class InviteBean(
    val stat: List<Int>? = null,
    val codes: MutableList<CodesBean>? = null,
) {
    class CodesBean(val code: String? = null, val created_at: Long? = null)
}
