/*
 * Invite-screen callbacks from InvitePresenter: invite data, user config, adding an invite,
 * commission transfer and withdrawal.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BaseView
import com.pelmelio.mvp.response.InviteBean
import com.pelmelio.mvp.response.UserConfigBean
import com.pelmelio.net.ApiException
import com.pelmelio.ui.mine.TransferDialog
import com.pelmelio.ui.mine.WithdrawDialog

interface InviteContract {
    interface View : BaseView {
        fun onInvite(bean: InviteBean)
        fun onInviteError(e: ApiException.RespException)
        fun onConfig(bean: UserConfigBean)
        fun onInviteAdd(success: Boolean)
        fun onInviteAddError(e: ApiException.RespException)
        /**
         * The transfer and withdraw results carry back the dialog that started the request, so the
         * view can act on that dialog.
         */
        fun onTransfer(success: Boolean, dialog: TransferDialog)
        fun onTransferError(e: ApiException.RespException)
        fun onWithdraw(success: Boolean, dialog: WithdrawDialog)
        fun onWithdrawError(e: ApiException.RespException)
    }
}
