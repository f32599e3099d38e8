/*
 * Settings callbacks from SettingPresenter for the password change, the user-setting update and
 * the version check, each with its own error callback.
 */
package com.pelmelio.mvp.contract

import android.widget.CompoundButton
import com.pelmelio.base.BaseView
import com.pelmelio.mvp.response.VersionBean
import com.pelmelio.net.ApiException
import com.pelmelio.ui.mine.ChangePwdDialog

interface SettingContract {
    interface View : BaseView {
        fun onChangePwd(success: Boolean, dialog: ChangePwdDialog)
        fun onChangePwdError(e: ApiException.RespException)
        /**
         * cb may be null, and isChecked is the caller's value, returned unchanged on both success
         * and error so the view can act on that switch.
         */
        fun onUserUpdate(success: Boolean, cb: CompoundButton?, isChecked: Boolean)
        fun onUserUpdateError(e: ApiException.RespException, cb: CompoundButton?, isChecked: Boolean)
        fun onVersion(bean: VersionBean)
        fun onVersionError(e: ApiException.RespException)
    }
}
