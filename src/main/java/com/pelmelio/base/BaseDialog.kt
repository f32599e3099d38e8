/*
 * Dialog version of BaseActivity: the same binding, presenter and BaseView behaviour, hosted in a
 * Dialog tied to an Activity. onCreate inflates with the activity's inflater, applies the cancel
 * settings, sets the content, creates the presenter with the activity as its context and then
 * calls initView. By default it uses the dialog_base theme and cannot be cancelled. Cleanup runs
 * when the window detaches, and show and dismiss only act when the visible state would change.
 */
package com.pelmelio.base

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.pelmelio.app.AppManager
import com.pelmelio.app.toastError
import com.pelmelio.bayun.R
import com.pelmelio.helper.UserHelper
import com.pelmelio.ui.login.LoginActivity
import com.pelmelio.utils.stopClashService
import com.pelmelio.view.LoadingDialog

abstract class BaseDialog<VB : ViewBinding, P : BasePresenter<*>> constructor(val bindingInflater: (LayoutInflater) -> VB,
                                                                              val mActivity: Activity,
                                                                              themeId: Int = R.style.dialog_base,
                                                                              val mFullscreen: Boolean = true,
                                                                              val mCancelable: Boolean = false) :
    Dialog(mActivity, themeId), BaseView {

    var mRefreshLayout: SwipeRefreshLayout? = null
    protected var mPresenter: P? = null
    var mSavedInstanceState: Bundle? = null
    /**
     * Reading this before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    fun initRefreshLayout(refreshLayout: SwipeRefreshLayout) {
        refreshLayout.apply {
            setColorSchemeResources(
                R.color.purple_700,
                R.color.purple_200,
                R.color.purple_500
            )
            setOnRefreshListener {
                mPresenter?.apply {
                    onRefresh()
                }
            }
        }
        mRefreshLayout = refreshLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingInflater(mActivity.getLayoutInflater())
        // One flag controls both the back key and outside taps; the default false keeps the dialog
        // open until code dismisses it.
        setCancelable(mCancelable)
        setCanceledOnTouchOutside(mCancelable)
        this.mSavedInstanceState = savedInstanceState
        setContentView(binding.getRoot())
        mPresenter = createPresenter()
        // The presenter gets the host activity, not the dialog's own context.
        mPresenter?.setMContext(mActivity)
        initView()
    }

    abstract fun initView()

    /**
     * 创建Presenter
     */
    abstract fun createPresenter(): P?

    override fun onDetachedFromWindow() {
        // Dialog has no onDestroy, so the loading dialog and presenter are released here when the
        // window detaches.
        dismissLoading()
        mPresenter?.unregister()
        super.onDetachedFromWindow()
    }

    override fun showError(msg: String?) {
        toastError(msg)
    }

    override fun refreshFinish() {
        mRefreshLayout?.let {
            if (it.isRefreshing) {
                it.setRefreshing(false)
            }
        }
    }

    override fun onLoadMoreComplete() {
    }

    override fun onLoadMoreEnd() {
    }

    override fun onLoadMoreFail() {
    }

    override fun showLoading(msg: String?) {
        if (mLoadingDialog == null) {
            // The loading dialog also uses the host activity as its context.
            mLoadingDialog = LoadingDialog(mActivity)
        }
        mLoadingDialog?.show(msg)
    }

    override fun dismissLoading() {
        mLoadingDialog?.dismiss()
    }

    override fun toLogin(msg: String?) {
        UserHelper.getInstance().logout()
        // Same forced-logout path as BaseActivity: logout, then stopClashService, the message and
        // a cleared task holding LoginActivity, all on the top activity; with no top activity only
        // the logout happens.
        AppManager.getStackTopActivity()?.let {
            stopClashService(it)
            msg?.let { message ->
                showError(message)
            }
            val intent = Intent(it, LoginActivity::class.java).putExtras(bundleOf())
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            it.startActivity(intent)
        }
    }

    override fun dismiss() {
        // Calls made while the dialog is already hidden do nothing.
        if (isShowing) {
            super.dismiss()
        }
    }

    override fun show() {
        // Calls made while the dialog is already showing do nothing.
        if (!isShowing) {
            super.show()
        }
    }

    /**
     * 加载弹窗
     */
    private var mLoadingDialog: LoadingDialog? = null
}
