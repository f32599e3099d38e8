/*
 * Non-cancelable loading dialog with the dialog_loading theme and no presenter; show(msg) shows it
 * only if hidden, then sets the message, falling back to the please_wait string, so calling it
 * while showing just updates the text.
 */
package com.pelmelio.view

import android.app.Activity
import com.pelmelio.app.getAsString
import com.pelmelio.base.BaseDialog
import com.pelmelio.base.BasePresenter
import com.pelmelio.bayun.R
import com.pelmelio.databinding.DialogLoadingBinding

class LoadingDialog(activity: Activity)
    : BaseDialog<DialogLoadingBinding, BasePresenter<*>>(DialogLoadingBinding::inflate,
    activity, themeId = R.style.dialog_loading, mCancelable = false) {
    
    override fun initView() {

    }
    
    override fun createPresenter(): BasePresenter<*>? {
        return null
    }
    
    override fun show() {
        show(null)
    }
    
    fun show(msg: String?) {
        if(!isShowing) super.show()
        binding.apply {
            tvMsg.text = msg ?: getAsString(R.string.please_wait)
        }
    }
}
