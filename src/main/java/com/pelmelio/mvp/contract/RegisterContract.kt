/*
 * Registration callbacks from RegisterPresenter: guest config, the verification email send, and
 * the register result with the email used. Each step has its own error callback.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BaseView
import com.pelmelio.mvp.response.ConfigBean
import com.pelmelio.mvp.response.LoginBean
import com.pelmelio.net.ApiException

interface RegisterContract {
    interface View : BaseView {
        fun onConfig(bean: ConfigBean)
        fun onConfigError(e: ApiException.RespException)
        fun onRegister(bean: LoginBean, email: String)
        fun onRegisterError(e: ApiException.RespException)
        fun onSend(success: Boolean)
        fun onSendError(e: ApiException.RespException)
    }
}
