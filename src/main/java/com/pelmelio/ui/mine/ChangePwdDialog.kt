/*
 * Cancel dismisses, and confirm hands both raw texts to positive. show(func) shows the dialog
 * first and then runs func, so a positive set inside func is in place before confirm can be
 * tapped.
 */
package com.pelmelio.ui.mine

import android.app.Activity
import com.pelmelio.base.BaseDialog
import com.pelmelio.base.BasePresenter
import com.pelmelio.bayun.R
import com.pelmelio.databinding.DialogChangePwdBinding

/**
 * 修改密码对话框，确认时把旧密码和新密码交给 positive，由它决定何时关闭
 */
class ChangePwdDialog(activity: Activity) : BaseDialog<DialogChangePwdBinding, BasePresenter<*>>({ DialogChangePwdBinding.inflate(it) }, activity, R.style.dialog_tips) {

    // While this is null, confirm does nothing.
    private var positive: ((ChangePwdDialog, String, String) -> Unit)? = null

    override fun createPresenter(): BasePresenter<*>? = null

    override fun initView() {
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener {
            // The texts are read at tap time and may be empty; checking them is left to positive.
            positive?.invoke(this, binding.oldPasswordInput.editableText.toString(), binding.newPasswordInput.editableText.toString())
        }
    }

    fun show(func: ChangePwdDialog.() -> Unit): ChangePwdDialog {
        show()
        func(this)
        return this
    }

    // Returns this for chaining; null clears the callback.
    fun positive(click: ((dialog: ChangePwdDialog, oldPwd: String, newPwd: String) -> Unit)? = null): ChangePwdDialog {
        positive = click
        return this
    }
}
