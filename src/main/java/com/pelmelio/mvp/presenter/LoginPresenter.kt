/*
 * Login requests. The guest-config request has no error callback. A successful login passes the
 * LoginBean to the view together with the request's email, or an empty string if the email is
 * null.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.base.BasePresenter
import com.pelmelio.mvp.contract.LoginContract
import com.pelmelio.mvp.request.LoginRequest

class LoginPresenter(view: LoginContract.View) : BasePresenter<LoginContract.View>(view) {

    fun config() {
        request({ api.guestConfig().data!! }) { mView.onConfig(it) }
    }

    fun login(body: LoginRequest) {
        request({ api.login(body).data!! }, { mView.onLoginError(it) }) { mView.onLogin(it, body.email.orEmpty()) }
    }
}
