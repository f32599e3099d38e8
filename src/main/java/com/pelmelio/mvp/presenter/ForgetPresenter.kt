package com.pelmelio.mvp.presenter

import com.pelmelio.base.BasePresenter
import com.pelmelio.mvp.contract.ForgetContract
import com.pelmelio.mvp.request.ResetPwdRequest
import com.pelmelio.mvp.request.SendEmailVerifyRequest

class ForgetPresenter(view: ForgetContract.View) : BasePresenter<ForgetContract.View>(view) {

    fun send(body: SendEmailVerifyRequest) {
        request({ api.sendEmailVerify(body).data == true }, { mView.onSendError(it) }) { mView.onSend(it) }
    }

    fun resetPwd(body: ResetPwdRequest) {
        request({ api.forget(body).data == true }, { mView.onResetPwdError(it) }) { mView.onResetPwd(it) }
    }
}
