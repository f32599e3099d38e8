/*
 * Boot-screen callbacks: BootPresenter reports the API-address failure, the control data or its
 * error, and the login check or its error.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BaseView
import com.pelmelio.mvp.response.ControlBean
import com.pelmelio.net.ApiException

interface BootContract {
    interface View : BaseView {
        fun onApiError(e: ApiException.RespException)
        fun onControl(bean: ControlBean?)
        fun onControlError(e: ApiException.RespException)
        fun onCheckLogin(isLogin: Boolean)
        fun onCheckLoginError(e: ApiException.RespException)
    }
}
