/*
 * Settings requests: user update, password change and version check. The first two count only
 * server data that is exactly true. They pass the caller's switch or dialog back to the view with
 * the result.
 */
package com.pelmelio.mvp.presenter

import android.widget.CompoundButton
import com.pelmelio.base.BasePresenter
import com.pelmelio.mvp.contract.SettingContract
import com.pelmelio.mvp.request.UserUpdateRequest
import com.pelmelio.ui.mine.ChangePwdDialog

class SettingPresenter(view: SettingContract.View) : BasePresenter<SettingContract.View>(view) {

    /**
     * 更新提醒设置；失败时开关恢复为 isChecked
     */
    fun userUpdate(body: UserUpdateRequest, cb: CompoundButton?, isChecked: Boolean) {
        // cb and isChecked are not used by the request itself; they are handed back on both paths
        // so the view can reset the switch.
        request({ api.userUpdate(body).data == true }, { mView.onUserUpdateError(it, cb, isChecked) }) {
            mView.onUserUpdate(it, cb, isChecked)
        }
    }

    fun changePwd(oldPwd: String, newPwd: String, dialog: ChangePwdDialog) {
        // Both passwords are sent in one map, under old_password and new_password.
        request({ api.changePassword(mapOf("old_password" to oldPwd, "new_password" to newPwd)).data == true }, { mView.onChangePwdError(it) }) {
            mView.onChangePwd(it, dialog)
        }
    }

    fun version() {
        request({ api.getVersion().data!! }, { mView.onVersionError(it) }) { mView.onVersion(it) }
    }
}
