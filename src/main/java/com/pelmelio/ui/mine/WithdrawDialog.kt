/*
 * Shows a withdrawal dialog that collects a type and an account and passes them to callbacks the
 * caller supplies. The caller chains show { type(...); onType {...}; positive {...} }, and the
 * block runs after the dialog is displayed. mCurrentType is set only by type(). Both the type row
 * and the confirm button read it when clicked, so they receive whatever type() set last.
 */
package com.pelmelio.ui.mine

import android.app.Activity
import com.pelmelio.base.BaseDialog
import com.pelmelio.base.BasePresenter
import com.pelmelio.bayun.R
import com.pelmelio.databinding.DialogWithdrawBinding

class WithdrawDialog(activity: Activity) :
    BaseDialog<DialogWithdrawBinding, BasePresenter<WithdrawDialog>>(bindingInflater = { layoutInflater ->
        DialogWithdrawBinding.inflate(layoutInflater)
    }, mActivity = activity, themeId = R.style.dialog_tips) {

    private var positive: ((dialog: WithdrawDialog, type: String, account: String) -> Unit)? = null

    private var onType: ((dialog: WithdrawDialog, type: String) -> Unit)? = null

    override fun createPresenter(): BasePresenter<WithdrawDialog>? = null

    override fun initView() {

        binding.tvNegative.setOnClickListener { dismiss() }

        // The account is trimmed before it is passed on. This button never dismisses the dialog,
        // so the callback must do that, and with no callback set the click does nothing.
        binding.tvPositive.setOnClickListener { positive?.invoke(this, mCurrentType, binding.etAccount.editableText.toString().trim()) }

        // The caller picks the type itself and can call type() on the dialog it receives to update
        // the label.
        binding.slType.setOnClickListener { onType?.invoke(this, mCurrentType) }
    }

    fun show(func: (WithdrawDialog.() -> Unit)): WithdrawDialog {
        show()
        func(this)
        return this
    }

    // Stays empty until type() runs, so both callbacks can receive "".
    private var mCurrentType = ""
    fun type(type: String): WithdrawDialog {
        mCurrentType = type
        binding.tvType.text = mCurrentType
        return this
    }

    fun onType(click: ((dialog: WithdrawDialog, type: String) -> Unit)? = null): WithdrawDialog {
        onType = click
        return this
    }

    fun positive(click: ((dialog: WithdrawDialog, type: String, account: String) -> Unit)? = null): WithdrawDialog {
        positive = click
        return this
    }
}
