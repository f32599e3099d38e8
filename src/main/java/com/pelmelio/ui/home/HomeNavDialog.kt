/*
 * Lists recommended sites in a dialog. Tapping a row opens that entry's link in a browser, and the
 * positive button dismisses the dialog. show(func), setList and title each return the dialog, so
 * calls can be chained.
 */
package com.pelmelio.ui.home

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmelio.app.openBrowserUrl
import com.pelmelio.base.BaseDialog
import com.pelmelio.base.BasePresenter
import com.pelmelio.bayun.R
import com.pelmelio.databinding.DialogHomeNavBinding
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.mvp.response.ControlBean

/**
 * 首页网站推荐
 */
class HomeNavDialog(activity: Activity) : BaseDialog<DialogHomeNavBinding, BasePresenter<*>>(DialogHomeNavBinding::inflate, activity, R.style.dialog_base) {

    /**
     * Lazy, so initView and setList share one adapter whichever touches it first.
     */
    private val rvAdapter: HomeNavAdapter by lazy { HomeNavAdapter() }

    override fun initView() {
        binding.tvTitle.text = "网站推荐"
        binding.tvPositive.setOnClickListener { dismiss() }

        binding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        binding.recyclerView.adapter = rvAdapter

        // Child clicks reach the listener only for ids registered here.
        rvAdapter.addChildClickViewIds(R.id.ll_item)
        rvAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ll_item) {
                // Only a null link falls back to the configured base URL; an empty string is
                // passed on unchanged.
                openBrowserUrl(mActivity, rvAdapter.getItem(position).link ?: ConfigHelper.getInstance().baseUrl)
            }
        }
    }

    override fun createPresenter(): BasePresenter<*>? = null

    fun show(func: (HomeNavDialog) -> Unit): HomeNavDialog {
        // The dialog is shown before func runs, so func configures a dialog that is already
        // showing.
        show()
        func(this)
        return this
    }

    fun setList(list: MutableList<ControlBean.HomeNavBean.ListBean>?): HomeNavDialog {
        rvAdapter.setList(list)
        return this
    }

    /**
     * The default matches the title set in initView. Passing null clears the title.
     */
    fun title(text: String? = "网站推荐"): HomeNavDialog {
        binding.tvTitle.text = text
        return this
    }
}
