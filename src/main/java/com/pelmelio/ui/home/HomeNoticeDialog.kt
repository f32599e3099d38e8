/*
 * Shows a notice taken from bean: its title, its content and up to two buttons labelled by
 * negative and position. A button whose label is null or empty is hidden. The negative button only
 * dismisses. The positive button opens positionLink in a browser when that link is non-empty, then
 * dismisses. After initView at least one button is visible.
 */
package com.pelmelio.ui.home

import android.app.Activity
import android.view.View
import com.pelmelio.app.openBrowserUrl
import com.pelmelio.base.BaseDialog
import com.pelmelio.base.BasePresenter
import com.pelmelio.bayun.R
import com.pelmelio.databinding.DialogTipsBinding
import com.pelmelio.mvp.response.ControlBean

/**
 * 首页公告
 */
class HomeNoticeDialog(activity: Activity, private val bean: ControlBean.NoticeListBean) : BaseDialog<DialogTipsBinding, BasePresenter<*>>(DialogTipsBinding::inflate, activity, R.style.dialog_tips) {
    override fun initView() {
        binding.titleText.text = bean.title
        binding.contentText.text = bean.content
        if (!bean.negative.isNullOrEmpty()) {
            binding.negativeText.visibility = View.VISIBLE
            binding.negativeText.text = bean.negative
        } else {
            binding.negativeText.visibility = View.GONE
        }

        // Set whatever the visibility, but a hidden button can't be tapped.
        binding.negativeText.setOnClickListener { dismiss() }

        if (!bean.position.isNullOrEmpty()) {
            binding.positiveText.visibility = View.VISIBLE
            binding.positiveText.text = bean.position
        } else {
            binding.positiveText.visibility = View.GONE
        }

        binding.positiveText.setOnClickListener {
            // The link opens before dismiss, and only when it is non-empty; otherwise the tap just
            // closes the dialog.
            if (!bean.positionLink.isNullOrEmpty()) openBrowserUrl(mActivity, bean.positionLink)
            dismiss()
        }

        // positive 和 negative 都为空的话，给negative设置一个文字
        if (bean.negative.isNullOrEmpty() && bean.position.isNullOrEmpty()) {
            // Runs last, so it overrides the GONE set above. Without it neither button would show
            // when both labels are empty.
            binding.negativeText.visibility = View.VISIBLE
            binding.negativeText.text = "好的"
        }
    }

    override fun createPresenter(): BasePresenter<*>? = null
}
