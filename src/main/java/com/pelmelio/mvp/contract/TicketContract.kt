/*
 * Ticket-list callbacks from TicketPresenter: the fetched tickets and the close result, each with
 * its own error callback.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BaseView
import com.pelmelio.mvp.response.TicketBean
import com.pelmelio.net.ApiException

interface TicketContract {
    interface View : BaseView {
        fun onTicketList(list: List<TicketBean>)
        fun onTicketListError(e: ApiException.RespException)
        fun onTicketClose(success: Boolean)
        fun onTicketCloseError(e: ApiException.RespException)
    }
}
