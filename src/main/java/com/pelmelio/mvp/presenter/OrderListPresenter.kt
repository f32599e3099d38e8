/*
 * Loads the order list, also on refresh; the !! turns missing data into an exception, and errors
 * go to onOrderListError.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.base.BasePresenter
import com.pelmelio.mvp.contract.OrderListContract

class OrderListPresenter(view: OrderListContract.View) : BasePresenter<OrderListContract.View>(view) {

    override fun onRefresh() {
        orderList()
    }

    fun orderList() {
        request({ api.orderFetch().data!! }, { mView.onOrderListError(it) }) { mView.onOrderList(it) }
    }
}
