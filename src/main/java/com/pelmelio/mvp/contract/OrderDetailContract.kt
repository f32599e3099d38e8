/*
 * Order-detail callbacks from OrderDetailPresenter: the order and user config delivered together,
 * payment methods fetched for status 0 orders, and the checkout response.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BaseView
import com.pelmelio.mvp.response.OrderBean
import com.pelmelio.mvp.response.PaymentBean
import com.pelmelio.mvp.response.UserConfigBean
import com.pelmelio.net.ApiException
import com.pelmelio.net.ApiResponse

interface OrderDetailContract {
    interface View : BaseView {
        fun onOrderDetail(bean: OrderBean, config: UserConfigBean)
        fun onOrderDetailError(e: ApiException.RespException)
        fun onPaymentList(list: List<PaymentBean>)
        fun onPaymentListError(e: ApiException.RespException)
        /**
         * Receives the whole ApiResponse rather than its data, and has no matching error callback.
         */
        fun onOrderCheckout(bean: ApiResponse)
    }
}
