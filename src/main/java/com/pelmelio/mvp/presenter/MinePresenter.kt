/*
 * Loads the account screen: onRefresh starts the stats, info-with-config and subscription
 * requests. Info and subscription are written to UserHelper before the view receives them.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.base.BasePresenter
import com.pelmelio.helper.UserHelper
import com.pelmelio.mvp.contract.MineContract
import com.pelmelio.mvp.request.OrderSaveRequest

class MinePresenter(view: MineContract.View) : BasePresenter<MineContract.View>(view) {

    override fun onRefresh() {
        stat()
        userConfig()
        getSub()
    }

    /**
     * 用户信息和用户端配置一起交给 onInfo
     */
    fun userConfig() {
        // Both calls run one after another in a single request; if either returns no data, !!
        // throws and neither result is saved or shown.
        request({ Pair(api.info().data!!, api.userConfig().data!!) }) {
            UserHelper.getInstance().saveInfo(it.first)
            mView.onInfo(it.first, it.second)
        }
    }

    fun getSub() {
        request({ api.getSubscribe().data!! }) {
            UserHelper.getInstance().saveSub(it)
            mView.onSub(it)
        }
    }

    fun stat() {
        request({ api.getStat().data!! }) { mView.onStat(it) }
    }

    fun orderSave(body: OrderSaveRequest) {
        request({ api.orderSave(body).data!! }) { mView.onOrderSave(it) }
    }
}
