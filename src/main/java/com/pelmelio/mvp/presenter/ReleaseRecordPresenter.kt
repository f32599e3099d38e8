/*
 * Loads the commission list, also on refresh; the !! turns null data into an exception, and
 * failures go to onCommissionError.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.base.BasePresenter
import com.pelmelio.mvp.contract.ReleaseRecordContract

class ReleaseRecordPresenter(view: ReleaseRecordContract.View) : BasePresenter<ReleaseRecordContract.View>(view) {

    override fun onRefresh() {
        commission()
    }

    fun commission() {
        request({ api.inviteDetails().data!! }, { mView.onCommissionError(it) }) { mView.onCommission(it) }
    }
}
