/*
 * Login-screen callbacks: LoginPresenter delivers the guest config, and a login result together
 * with the email it was sent with, or an error.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BaseView
import com.pelmelio.mvp.response.ConfigBean
import com.pelmelio.mvp.response.LoginBean
import com.pelmelio.net.ApiException

interface LoginContract {
    interface View : BaseView {
        fun onConfig(bean: ConfigBean)
        fun onLogin(bean: LoginBean, email: String)
        fun onLoginError(e: ApiException.RespException)
    }
}
