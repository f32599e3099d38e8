/*
 * Registration flow: guest config, verification email and registration, each with its own error
 * callback. The email send succeeds only on an exact true. The register result is passed with the
 * request's email, or an empty string if the email is null.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.base.BasePresenter
import com.pelmelio.mvp.contract.RegisterContract
import com.pelmelio.mvp.request.RegisterRequest
import com.pelmelio.mvp.request.SendEmailVerifyRequest

class RegisterPresenter(view: RegisterContract.View) : BasePresenter<RegisterContract.View>(view) {

    fun config() {
        request({ api.guestConfig().data!! }, { mView.onConfigError(it) }) { mView.onConfig(it) }
    }

    fun send(body: SendEmailVerifyRequest) {
        request({ api.sendEmailVerify(body).data == true }, { mView.onSendError(it) }) { mView.onSend(it) }
    }

    fun register(body: RegisterRequest) {
        request({ api.register(body).data!! }, { mView.onRegisterError(it) }) { mView.onRegister(it, body.email.orEmpty()) }
    }
}
