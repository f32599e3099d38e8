/*
 * Ticket-conversation callbacks from TicketMsgPresenter: the ticket detail for the stored id and
 * the reply result, each with an error callback.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BaseView
import com.pelmelio.mvp.response.TicketMsgBean
import com.pelmelio.net.ApiException

interface TicketMsgContract {
    interface View : BaseView {
        fun onTicketMsg(bean: TicketMsgBean)
        fun onTicketMsgError(e: ApiException.RespException)
        fun onTicketReply(success: Boolean)
        fun onTicketReplyError(e: ApiException.RespException)
    }
}
