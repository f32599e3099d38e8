/*
 * Drives the home screen from the Clash engine and the API. getSub downloads the subscription text
 * and loads it into the engine, with a flag that allows only one download at a time. checkSub and
 * startClash call getSub when no usable config exists. The engine queries and patches run directly
 * on the calling thread and report to the view.
 */
package com.pelmelio.mvp.presenter

import android.net.VpnService
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.TunnelState
import com.pelmelio.app.handleSubUrlFlag
import com.pelmelio.base.BasePresenter
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.mvp.contract.HomeContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomePresenter(view: HomeContract.View) : BasePresenter<HomeContract.View>(view) {

    /**
     * 订阅请求进行中
     */
    private var mSubLoading = false

    val clashRunning: Boolean
        get() = Clash.running

    /**
     * 引擎中是否已有可用的订阅配置
     */
    fun availability() {
        mView.availability(Clash.available)
    }

    /**
     * 拉取订阅内容并载入引擎；notify 为 true（尚无可用配置）时提示错误
     */
    fun getSub(notify: Boolean) {
        // Returns silently while a download is pending. The flag is cleared on both success and
        // failure; without that, getSub would never run again.
        if (mSubLoading) return
        mSubLoading = true
        request({
            // The !! throws inside the request block when handleSubUrlFlag yields null.
            val url = ConfigHelper.getInstance().subUrl.handleSubUrlFlag()!!
            // Reading the body and running Clash.load both happen on the IO dispatcher.
            withContext(Dispatchers.IO) { Clash.load(api.subscribe(url).string()) }
        }, {
            mSubLoading = false
            if (notify) mView.showError(errorMessage(it))
        }) {
            mSubLoading = false
        }
    }

    /**
     * 回到首页时，没有可用配置则重新拉取订阅
     */
    fun checkSub() {
        if (!Clash.available) getSub(true)
    }

    /**
     * 首个策略组及其当前节点（仅连接时）
     */
    fun clashInfo() {
        // Returns without notifying the view when the engine reports no groups.
        val name = Clash.queryGroupNames().firstOrNull() ?: return
        val group = Clash.queryGroup(name)
        mView.onClashInfo(group, group.now)
    }

    fun clashMode() {
        mView.onClashMode(Clash.queryMode())
    }

    fun changeMode(mode: TunnelState.Mode) {
        Clash.patchMode(mode)
        mView.onChangeMode()
    }

    /**
     * 首次连接先请求用户同意建立VPN，同意后再次点击连接；尚无配置时提示并拉取订阅
     */
    fun startClash() {
        val context = mContext ?: return
        // prepare returns an Intent only while VPN consent is still needed. Here it is launched
        // and the method returns without starting, so the user must tap again.
        VpnService.prepare(context)?.let {
            context.startActivity(it)
            return
        }
        // A false result from Clash.start is treated as no config being loaded, so a fresh
        // download starts with notify on.
        if (!Clash.start()) {
            mView.showError("订阅尚未就绪，请稍后再试")
            getSub(true)
        }
    }

    fun config() {
        // The !! turns missing config data into an exception inside the request.
        request({ api.guestConfig().data!! }, { mView.onConfigError(it) }) { mView.onConfig(it) }
    }

    fun notice() {
        // A null notice list becomes an empty one, so the view always gets a list.
        request({ api.noticeFetch().data ?: mutableListOf() }, { mView.onNoticeError(it) }) { mView.onNotice(it) }
    }
}
