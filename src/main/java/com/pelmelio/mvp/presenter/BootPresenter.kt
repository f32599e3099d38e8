/*
 * Sets up the network at boot. api() tries three control endpoints in turn, records which one
 * answered and stores the returned addresses. It then calls control(), which reads from the
 * recorded endpoint. checkLogin() asks the API for the is_login flag.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.app.ENV
import com.pelmelio.base.BasePresenter
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.mvp.contract.BootContract
import com.pelmelio.mvp.response.ApiData
import com.pelmelio.net.NetModule

class BootPresenter(view: BootContract.View) : BasePresenter<BootContract.View>(view) {

    /**
     * control() picks its service by comparing the saved URL with these strings, so they must stay
     * equal to what fetchApi saves.
     */
    private val mMainUrl = ENV.API.CONTROL_URL + ENV.API.CONTROL_SUFFIX
    private val mSpareUrl = ENV.API.CONTROL_SPARE_URL + ENV.API.CONTROL_SPARE_SUFFIX
    private val mLastUrl = ENV.API.CONTROL_LAST_URL + ENV.API.CONTROL_LAST_SUFFIX

    /**
     * 依次向主、备用、最后的控制地址获取接口地址，保存后继续获取控制数据
     */
    fun api() {
        // The main endpoint is tried first; any failure tries the spare, then the last one, and if
        // the last one fails the exception leaves the block.
        request({
            runCatching { fetchApi(mMainUrl) { NetModule.providesControlApiService(client).api(ENV.API.CONTROL_SUFFIX) } }
                .recoverCatching { fetchApi(mSpareUrl) { NetModule.providesControlSpareApiService(client).api(ENV.API.CONTROL_SPARE_SUFFIX) } }
                .getOrElse { fetchApi(mLastUrl) { NetModule.providesControlLastApiService(client).api(ENV.API.CONTROL_LAST_SUFFIX) } }
        }, { mView.onApiError(it) }) {
            ConfigHelper.instance.saveApiData(it)
            ConfigHelper.instance.saveBaseUrl(it.baseUrl)
            ConfigHelper.instance.saveSubUrl(it.subUrl)
            control()
        }
    }

    /**
     * The URL is saved only after block returns, so a failing endpoint is never recorded.
     */
    private suspend fun fetchApi(url: String, block: suspend () -> ApiData): ApiData =
        block().also { ConfigHelper.instance.saveControlUrl(url) }

    /**
     * 从已保存的控制地址获取控制数据
     */
    fun control() {
        request({
            // Any other value, including nothing saved yet, uses the main service.
            when (ConfigHelper.instance.controlUrl) {
                mSpareUrl -> NetModule.providesControlSpareApiService(client).control(ENV.API.CONTROL_SPARE_SUFFIX)
                mLastUrl -> NetModule.providesControlLastApiService(client).control(ENV.API.CONTROL_LAST_SUFFIX)
                else -> NetModule.providesControlApiService(client).control(ENV.API.CONTROL_SUFFIX)
            }
        }, { mView.onControlError(it) }) { mView.onControl(it) }
    }

    fun checkLogin() {
        // Only an is_login value of exactly true counts; a missing map or key gives false.
        request({ api.checkLogin().data?.get("is_login") == true }, { mView.onCheckLoginError(it) }) {
            mView.onCheckLogin(it)
        }
    }
}
