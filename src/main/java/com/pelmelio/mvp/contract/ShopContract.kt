/*
 * Shop callbacks: ShopPresenter delivers the plan list with the user config, using empty defaults
 * when the server returns none, or the error.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BaseView
import com.pelmelio.mvp.response.PlanBean
import com.pelmelio.mvp.response.UserConfigBean
import com.pelmelio.net.ApiException

interface ShopContract {
    interface View : BaseView {
        fun onPlanList(list: MutableList<PlanBean>, bean: UserConfigBean)
        fun onPlanListError(e: ApiException.RespException)
    }
}
