/*
 * A dialog for moving an entered amount of balance: it shows the current balance and closes on the
 * negative button. The positive button hands the trimmed input to a callback set through positive.
 * balance and positive return the dialog so calls can be chained, and show(func) shows the dialog
 * first, then runs func on it.
 */
package com.pelmelio.ui.mine

import android.app.Activity
import com.pelmelio.app.getAsString
import com.pelmelio.app.toPriceShow
import com.pelmelio.base.BaseDialog
import com.pelmelio.base.BasePresenter
import com.pelmelio.bayun.R
import com.pelmelio.databinding.DialogTransferBinding

class TransferDialog(activity: Activity) : BaseDialog<DialogTransferBinding, BasePresenter<*>>({ DialogTransferBinding.inflate(it) }, activity, R.style.dialog_tips) {

    override fun createPresenter(): BasePresenter<*>? = null

    override fun initView() {
        binding.tvTips.text = "划转后的余额仅用于${getAsString(R.string.app_name)}消费使用"
        binding.tvNegative.setOnClickListener { dismiss() }
        binding.tvPositive.setOnClickListener {
            // The dialog stays open here; the callback receives the dialog so it can dismiss it.
            // With no callback set, the click does nothing.
            positive?.invoke(this, binding.etBalance.editableText.toString().trim())
        }
    }

    fun show(func: TransferDialog.() -> Unit): TransferDialog {
        show()
        func(this)
        return this
    }

    fun balance(balance: Int): TransferDialog {
        binding.tvBalance.text = balance.toPriceShow()
        return this
    }

    private var positive: ((TransferDialog, String) -> Unit)? = null

    fun positive(click: ((TransferDialog, value: String) -> Unit)? = null): TransferDialog {
        this.positive = click
        return this
    }

}
