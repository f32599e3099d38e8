/*
 * Plan-configuration requests: plan detail with user config, the coupon check and the order save.
 * Null data does not throw here; it is replaced by an empty bean or string, or skipped.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.base.BasePresenter
import com.pelmelio.mvp.contract.PlanConfigContract
import com.pelmelio.mvp.request.CheckCouponRequest
import com.pelmelio.mvp.request.OrderSaveRequest
import com.pelmelio.mvp.response.PlanBean
import com.pelmelio.mvp.response.UserConfigBean

class PlanConfigPresenter(view: PlanConfigContract.View) : BasePresenter<PlanConfigContract.View>(view) {

    fun plan(id: Int) {
        request({ api.planDetail(id).data to api.userConfig().data }, { mView.onPlanError(it) }) {
            mView.onPlan(it.first ?: PlanBean(), it.second ?: UserConfigBean())
        }
    }

    fun checkCoupon(body: CheckCouponRequest) {
        // A null coupon leaves the view untouched.
        request({ api.couponCheck(body).data }) { it?.let { bean -> mView.onCheckCoupon(bean) } }
    }

    fun orderSave(body: OrderSaveRequest) {
        // A null trade number reaches the view as an empty string.
        request({ api.orderSave(body).data }) { mView.onOrderSave(it.orEmpty()) }
    }
}
