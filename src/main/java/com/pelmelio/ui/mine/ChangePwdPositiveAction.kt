/*
 * Checks run top down, so when both inputs are empty, only the old-password field shows an error.
 */
package com.pelmelio.ui.mine

/**
 * 修改密码对话框的确认：两项都填写后交给设置页的 Presenter，结果回到 onChangePwd / onChangePwdError
 */
class ChangePwdPositiveAction(private val activity: SettingActivity) : (ChangePwdDialog, String, String) -> Unit {
    override fun invoke(dialog: ChangePwdDialog, oldPwd: String, newPwd: String) {
        // A null mPresenter makes the last branch a no-op.
        when {
            oldPwd.isEmpty() -> dialog.binding.oldPasswordInput.error = "请输入旧密码"
            newPwd.isEmpty() -> dialog.binding.newPasswordInput.error = "请输入新密码"
            else -> activity.mPresenter?.changePwd(oldPwd, newPwd, dialog)
        }
    }
}
