/*
 * Ticket list, also loaded on refresh, and ticket closing; a close succeeds only on an exact true.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.base.BasePresenter
import com.pelmelio.mvp.contract.TicketContract

class TicketPresenter(view: TicketContract.View) : BasePresenter<TicketContract.View>(view) {

    override fun onRefresh() {
        ticketList()
    }

    fun ticketList() {
        request({ api.ticketFetch().data!! }, { mView.onTicketListError(it) }) { mView.onTicketList(it) }
    }

    /**
     * 工单操作，目前只有关闭
     */
    fun ticketOp(id: Int?, close: Boolean) {
        // With close false nothing happens; when closing, a null id is still sent under the id
        // key.
        if (!close) return
        request({ api.ticketClose(mapOf("id" to id)).data == true }, { mView.onTicketCloseError(it) }) { mView.onTicketClose(it) }
    }
}
