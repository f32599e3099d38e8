/*
 * Invite-screen requests. onRefresh starts both the invite request and the config request. Boolean
 * results count only an exact true. transfer and withdraw pass the caller's dialog back to the
 * view with the result.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.base.BasePresenter
import com.pelmelio.mvp.contract.InviteContract
import com.pelmelio.ui.mine.TransferDialog
import com.pelmelio.ui.mine.WithdrawDialog

class InvitePresenter(view: InviteContract.View) : BasePresenter<InviteContract.View>(view) {

    override fun onRefresh() {
        invite()
        config()
    }

    fun invite() {
        request({ api.inviteFetch().data!! }, { mView.onInviteError(it) }) { mView.onInvite(it) }
    }

    fun config() {
        // Passes no error handler, so a failure never reaches an InviteContract error callback.
        request({ api.userConfig().data!! }) { mView.onConfig(it) }
    }

    fun inviteAdd() {
        request({ api.inviteSave().data == true }, { mView.onInviteAddError(it) }) { mView.onInviteAdd(it) }
    }

    /**
     * 佣金划转到余额，amount 单位为分
     */
    fun transfer(dialog: TransferDialog, amount: Int?) {
        // amount is sent as it is under transfer_amount, even when null.
        request({ api.transfer(mapOf("transfer_amount" to amount)).data == true }, { mView.onTransferError(it) }) {
            mView.onTransfer(it, dialog)
        }
    }

    fun withdraw(method: String, account: String, dialog: WithdrawDialog) {
        request({ api.withdraw(mapOf("withdraw_method" to method, "withdraw_account" to account)).data == true }, { mView.onWithdrawError(it) }) {
            mView.onWithdraw(it, dialog)
        }
    }
}
