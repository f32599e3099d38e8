/*
 * Engine access for the node screen. Group names are read directly, and an empty list is reported
 * as an error message. Health checks run inside request, so the view hears when a group's test has
 * finished.
 */
package com.pelmelio.mvp.presenter

import com.github.kr328.clash.core.Clash
import com.pelmelio.base.BasePresenter
import com.pelmelio.mvp.contract.NodeContract

class NodePresenter(view: NodeContract.View) : BasePresenter<NodeContract.View>(view) {

    /**
     * 策略组名称（仅连接时有）
     */
    fun groupNames() {
        val names = Clash.queryGroupNames()
        if (names.isEmpty()) mView.onGroupNamesError("当前未连接") else mView.onGroupNames(names)
    }

    /**
     * 对策略组的节点测速
     */
    fun speedTest(groupName: String) {
        request({ Clash.healthCheck(groupName) }) { mView.onSpeedTestDone(groupName) }
    }
}
