/*
 * A two-button message dialog set up by small calls, usually inside show { }, which runs them
 * after show() so the dialog is already on screen. The click listeners are installed once in
 * initView and read the listener fields at click time, so positive and negative can set or replace
 * callbacks at any point. The title stays hidden until title() is called.
 */
package com.pelmelio.view

import android.app.Activity
import android.view.View
import com.pelmelio.base.BaseDialog
import com.pelmelio.base.BasePresenter
import com.pelmelio.bayun.R
import com.pelmelio.databinding.DialogTipsBinding

/**
 * 提示对话框：show{ title(); content(); positive{}; negative{} }，按钮点击后关闭再回调
 */
class TipsDialog(activity: Activity) :
    BaseDialog<DialogTipsBinding, BasePresenter<*>>(DialogTipsBinding::inflate, activity, R.style.dialog_tips) {

    private var positiveListener: (() -> Unit)? = null
    private var negativeListener: (() -> Unit)? = null

    /**
     * 强制更新时点击确认不关闭
     */
    private var includeForceUpdate = false

    override fun initView() {
        binding.titleText.visibility = View.GONE
        binding.positiveText.setOnClickListener {
            // When the latest positive call set includeForceUpdate, the dialog stays open after
            // the tap and only the listener runs, so this button cannot close it.
            if (!includeForceUpdate) dismiss()
            positiveListener?.invoke()
        }
        binding.negativeText.setOnClickListener {
            // The dialog is dismissed before the callback, so anything the listener shows appears
            // after this dialog has closed.
            dismiss()
            negativeListener?.invoke()
        }
    }

    override fun createPresenter(): BasePresenter<*>? = null

    fun show(block: TipsDialog.() -> Unit) {
        show()
        block()
    }

    fun title(text: String) {
        binding.titleText.text = text
        binding.titleText.visibility = View.VISIBLE
    }

    fun content(text: String) {
        binding.contentText.text = text
    }

    fun positive(text: String = "确定", includeForceUpdate: Boolean = false, listener: (() -> Unit)? = null) {
        binding.positiveText.text = text
        binding.positiveText.visibility = View.VISIBLE
        // Reset on every positive call, so a later call without the flag makes the button close
        // the dialog again.
        this.includeForceUpdate = includeForceUpdate
        positiveListener = listener
    }

    fun negative(text: String = "取消", listener: (() -> Unit)? = null) {
        binding.negativeText.text = text
        binding.negativeText.visibility = View.VISIBLE
        negativeListener = listener
    }

    fun hidePositive() {
        binding.positiveText.visibility = View.GONE
    }

    fun hideNegative() {
        binding.negativeText.visibility = View.GONE
    }
}
