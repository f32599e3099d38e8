/*
 * Account-screen callbacks from MinePresenter; onInfo receives user info and user config from one
 * combined request, while the subscription arrives separately.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BaseView
import com.pelmelio.mvp.response.InfoBean
import com.pelmelio.mvp.response.SubBean
import com.pelmelio.mvp.response.UserConfigBean

interface MineContract {
    interface View : BaseView {
        fun onInfo(info: InfoBean, config: UserConfigBean)
        fun onSub(bean: SubBean)
        fun onStat(list: MutableList<Int>)
        fun onOrderSave(tradeNo: String)
    }
}
