/*
 * Shop requests: config loads plans and user config together, defaulting to an empty list or bean,
 * and onRefresh repeats it. info updates the stored user info without telling the view.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.base.BasePresenter
import com.pelmelio.helper.UserHelper
import com.pelmelio.mvp.contract.ShopContract
import com.pelmelio.mvp.response.UserConfigBean

class ShopPresenter(view: ShopContract.View) : BasePresenter<ShopContract.View>(view) {

    /**
     * 订阅计划列表与用户配置（货币符号）
     */
    fun config() {
        request({ api.planFetch().data to api.userConfig().data }, { mView.onPlanListError(it) }) {
            mView.onPlanList(it.first ?: mutableListOf(), it.second ?: UserConfigBean())
        }
    }

    /**
     * 刷新用户信息（当前订阅计划），失败时不提示
     */
    fun info() {
        // A null response goes to saveInfo, which stores an empty string in its place.
        request({ api.info().data }, {}) { UserHelper.getInstance().saveInfo(it) }
    }

    override fun onRefresh() {
        config()
    }
}
