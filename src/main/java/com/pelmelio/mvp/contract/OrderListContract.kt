/*
 * Order-list callbacks: OrderListPresenter delivers the fetched orders or the request error.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BaseView
import com.pelmelio.mvp.response.OrderBean
import com.pelmelio.net.ApiException

interface OrderListContract {
    interface View : BaseView {
        fun onOrderList(list: MutableList<OrderBean>)
        fun onOrderListError(e: ApiException.RespException)
    }
}
