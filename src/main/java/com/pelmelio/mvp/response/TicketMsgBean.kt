/*
 * Decoded from ticketDetail.
 */
package com.pelmelio.mvp.response

/**
 * 工单详情及其消息
 */
class TicketMsgBean(
    val subject: String? = null,
    val status: Int? = null,
    val message: MutableList<MessageBean>? = null,
) {
    /**
     * is_me is non-null and defaults to false, so a message without that key reads as false.
     */
    class MessageBean(val is_me: Boolean = false, val created_at: Long? = null, val message: String? = null)
}
