/*
 * Handles one ticket's conversation. setId must come before ticketMsg or onRefresh, which load the
 * detail for the stored id. ticketReply sends a reply and reports whether the server returned
 * exactly true.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.base.BasePresenter
import com.pelmelio.mvp.contract.TicketMsgContract
import com.pelmelio.mvp.request.TicketReplyRequest

class TicketMsgPresenter(view: TicketMsgContract.View) : BasePresenter<TicketMsgContract.View>(view) {

    /**
     * Stays 0 until setId is called, and that value is what ticketMsg sends.
     */
    private var mId = 0

    fun setId(id: Int) {
        mId = id
    }

    override fun onRefresh() {
        ticketMsg()
    }

    fun ticketMsg() {
        request({ api.ticketDetail(mId).data!! }, { mView.onTicketMsgError(it) }) { mView.onTicketMsg(it) }
    }

    fun ticketReply(body: TicketReplyRequest) {
        request({ api.ticketReply(body).data == true }, { mView.onTicketReplyError(it) }) { mView.onTicketReply(it) }
    }
}
