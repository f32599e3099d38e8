/*
 * Forgotten-password callbacks: ForgetPresenter reports the email-send and password-reset
 * outcomes, each with its own error callback.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BaseView
import com.pelmelio.net.ApiException

interface ForgetContract {
    interface View : BaseView {
        fun onSend(success: Boolean)
        fun onSendError(e: ApiException.RespException)
        fun onResetPwd(success: Boolean)
        fun onResetPwdError(e: ApiException.RespException)
    }
}
