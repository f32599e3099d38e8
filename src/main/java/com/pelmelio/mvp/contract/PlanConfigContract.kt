/*
 * Plan-configuration callbacks from PlanConfigPresenter: the plan with user config, a coupon only
 * when the server returns one, and the trade number of a saved order.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BaseView
import com.pelmelio.mvp.response.CouponBean
import com.pelmelio.mvp.response.PlanBean
import com.pelmelio.mvp.response.UserConfigBean
import com.pelmelio.net.ApiException

interface PlanConfigContract {
    interface View : BaseView {
        fun onPlan(bean: PlanBean, config: UserConfigBean)
        fun onPlanError(e: ApiException.RespException)
        fun onCheckCoupon(bean: CouponBean)
        fun onOrderSave(tradeNo: String)
    }
}
