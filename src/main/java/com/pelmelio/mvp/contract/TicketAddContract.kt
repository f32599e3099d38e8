/*
 * Callbacks from TicketAddPresenter reporting whether a new ticket was saved, or the error.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BaseView
import com.pelmelio.net.ApiException

interface TicketAddContract {
    interface View : BaseView {
        fun onTicketAdd(success: Boolean)
        fun onTicketAddError(e: ApiException.RespException)
    }
}
