/*
 * Home-screen callbacks fed by HomePresenter. Engine state comes from Clash: whether a config is
 * loaded, the first proxy group with its selected node, and the tunnel mode. Server data covers
 * the guest config and notices, each with an error callback.
 */
package com.pelmelio.mvp.contract

import com.github.kr328.clash.core.model.ProxyGroup
import com.github.kr328.clash.core.model.TunnelState
import com.pelmelio.base.BaseView
import com.pelmelio.mvp.response.ConfigBean
import com.pelmelio.mvp.response.NoticeBean
import com.pelmelio.net.ApiException

interface HomeContract {
    interface View : BaseView {
        fun availability(available: Boolean)
        fun onChangeMode()
        fun onClashInfo(group: ProxyGroup, now: String)
        fun onClashMode(mode: TunnelState.Mode)
        fun onConfig(bean: ConfigBean)
        fun onConfigError(e: ApiException.RespException)
        fun onNotice(list: MutableList<NoticeBean>)
        fun onNoticeError(e: ApiException.RespException)
        fun onQuickLoginUrl(url: String)
    }
}
