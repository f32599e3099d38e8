/*
 * Commission-record callbacks: ReleaseRecordPresenter delivers the fetched commission list or the
 * request error.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BaseView
import com.pelmelio.mvp.response.CommissionBean
import com.pelmelio.net.ApiException

interface ReleaseRecordContract {
    interface View : BaseView {
        fun onCommission(list: MutableList<CommissionBean>)
        fun onCommissionError(e: ApiException.RespException)
    }
}
