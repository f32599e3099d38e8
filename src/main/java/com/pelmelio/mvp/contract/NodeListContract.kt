/*
 * Callbacks from NodeListPresenter: the mapped node rows with their source group, an error
 * message, and a confirmed node selection.
 */
package com.pelmelio.mvp.contract

import com.github.kr328.clash.core.model.ProxyGroup
import com.pelmelio.base.BaseView
import com.pelmelio.mvp.model.ProxyModel

interface NodeListContract {
    interface View : BaseView {
        fun onProxyList(list: List<ProxyModel>, group: ProxyGroup)
        fun onProxyListError(msg: String)
        fun onSelected()
    }
}
