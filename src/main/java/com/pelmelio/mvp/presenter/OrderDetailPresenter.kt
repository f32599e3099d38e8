/*
 * Shows the order detail for the trade number set by setTradeNo. orderDetail loads the order with
 * the user config and remembers its status. While mPaymentEmpty is set, it also fetches payment
 * methods for status 0. orderCheck polls and reloads the detail once the status differs from the
 * remembered one.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.base.BasePresenter
import com.pelmelio.mvp.contract.OrderDetailContract
import com.pelmelio.mvp.request.OrderCheckoutRequest
import com.pelmelio.mvp.response.OrderBean
import com.pelmelio.mvp.response.UserConfigBean
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class OrderDetailPresenter(view: OrderDetailContract.View) : BasePresenter<OrderDetailContract.View>(view) {

    private var mTradeNo = ""

    /**
     * Status from the last loaded detail; it stays null until a detail arrives, so any non-null
     * poll result counts as a change.
     */
    private var mStatus: Int? = null

    private var mCheckJob: Job? = null

    /**
     * 支付方式为空（或获取失败）时，下次加载待支付订单会重新获取
     */
    var mPaymentEmpty = true

    fun setTradeNo(tradeNo: String) {
        mTradeNo = tradeNo
    }

    fun orderDetail() {
        request({ api.orderDetail(mTradeNo).data to api.userConfig().data }, { mView.onOrderDetailError(it) }) {
            // Every arriving detail cancels a running poll, so orderCheck must be called again to
            // keep polling.
            mCheckJob?.cancel()
            mStatus = it.first?.status
            mView.onOrderDetail(it.first ?: OrderBean(), it.second ?: UserConfigBean())
            // Example: status 0 with mPaymentEmpty true starts the payment request; status 1 or a
            // null order does not.
            if (mStatus == 0 && mPaymentEmpty) {
                request({ api.getPaymentMethod().data ?: mutableListOf() }, { e -> mView.onPaymentListError(e) }) { list ->
                    mView.onPaymentList(list)
                }
            }
        }
    }

    /**
     * 每3秒查询一次订单状态，状态变化时重新加载订单详情；unregister 时停止
     */
    fun orderCheck() {
        mCheckJob?.cancel()
        // A failed poll schedules the next poll, so errors alone never end the loop.
        mCheckJob = request({ delay(3000); api.orderCheck(mTradeNo).data }, { orderCheck() }) {
            // A changed status reloads the detail, which cancels this job; an unchanged status
            // polls again.
            if (it != mStatus) orderDetail() else orderCheck()
        }
    }

    fun orderCancel() {
        // On success the detail is reloaded to pick up the new status.
        request({ api.orderCancel(mapOf("trade_no" to mTradeNo)) }) { orderDetail() }
    }

    fun orderCheckout(body: OrderCheckoutRequest) {
        request({ api.orderCheckout(body) }) { mView.onOrderCheckout(it) }
    }
}
