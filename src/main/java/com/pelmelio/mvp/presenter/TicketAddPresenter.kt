/*
 * Submits a new ticket; the view sees success only when the server data is exactly true, and
 * failures go to onTicketAddError.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.base.BasePresenter
import com.pelmelio.mvp.contract.TicketAddContract
import com.pelmelio.mvp.request.TicketAddRequest

class TicketAddPresenter(view: TicketAddContract.View) : BasePresenter<TicketAddContract.View>(view) {

    fun ticketAdd(body: TicketAddRequest) {
        request({ api.ticketSave(body).data == true }, { mView.onTicketAddError(it) }) { mView.onTicketAdd(it) }
    }
}
