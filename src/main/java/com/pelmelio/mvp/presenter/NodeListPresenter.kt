/*
 * Reads one proxy group from the engine and selects a node in it, both synchronously on the
 * calling thread.
 */
package com.pelmelio.mvp.presenter

import com.github.kr328.clash.core.Clash
import com.pelmelio.base.BasePresenter
import com.pelmelio.mvp.contract.NodeListContract
import com.pelmelio.mvp.model.ProxyModel

class NodeListPresenter(view: NodeListContract.View) : BasePresenter<NodeListContract.View>(view) {

    /**
     * 策略组的节点、延迟与当前选择（未连接时为空）
     */
    fun proxyList(groupName: String) {
        val group = Clash.queryGroup(groupName)
        // Each node's name fills both name and sourceName, and checked marks the group's current
        // node.
        mView.onProxyList(group.proxies.map { ProxyModel(it.name, it.name, it.delay, it.name == group.now, it.type) }, group)
    }

    fun select(groupName: String, proxyName: String) {
        // A false result from patchSelector shows an error instead of onSelected.
        if (Clash.patchSelector(groupName, proxyName)) mView.onSelected() else mView.showError("切换节点失败")
    }
}
