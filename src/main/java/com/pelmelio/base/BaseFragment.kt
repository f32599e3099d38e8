/*
 * Base for fragments that inflate through a ViewBinding function and use a BasePresenter. The
 * lifecycle order is fixed. onAttach caches the activity and onCreateView inflates the binding.
 * onViewCreated creates the presenter, gives it the activity as context, then calls initData with
 * the arguments and then initView. The first onResume after a view is built calls fetchData.
 * onDestroyView dismisses the loading dialog, unregisters the presenter and resets the fetched
 * flag, so a fragment whose view is rebuilt fetches again. As a BaseView, it turns presenter
 * callbacks into error toasts, refresh-indicator updates and a loading dialog, and passes login
 * requests to its host activity.
 */
package com.pelmelio.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.pelmelio.app.toastError
import com.pelmelio.bayun.R
import com.pelmelio.view.LoadingDialog

abstract class BaseFragment<VB : ViewBinding, P : BasePresenter<*>>(
    val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment(), BaseView {

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     * After onDestroyView it still refers to the old view.
     */
    lateinit var binding: VB

    var mActivity: FragmentActivity? = null

    var mPresenter: P? = null

    var mRefreshLayout: SwipeRefreshLayout? = null

    /**
     * 是否已首次加载数据
     */
    private var mFetched = false

    private var mLoadingDialog: LoadingDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = requireActivity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new presenter is created for every view, after the previous one was unregistered in
        // onDestroyView, so presenter state does not survive view recreation.
        mPresenter = createPresenter()
        mPresenter?.setMContext(requireActivity())
        // initData runs before initView, so view setup can use values read from the arguments.
        initData(arguments)
        initView()
    }

    /**
     * 首次显示时加载数据
     */
    override fun onResume() {
        super.onResume()
        if (!mFetched) {
            mFetched = true
            fetchData()
        }
    }

    override fun onDestroyView() {
        dismissLoading()
        mPresenter?.unregister()
        mFetched = false
        super.onDestroyView()
    }

    open fun initData(argument: Bundle?) {
    }

    abstract fun initView()

    /**
     * 创建Presenter
     */
    abstract fun createPresenter(): P?

    open fun fetchData() {
    }

    /**
     * Pull-to-refresh goes to the presenter's onRefresh. BasePresenter.request calls refreshFinish
     * on both success and failure, which stops the spinner through the stored layout.
     */
    fun initRefreshLayout(refreshLayout: SwipeRefreshLayout) {
        refreshLayout.apply {
            setColorSchemeResources(
                R.color.purple_700,
                R.color.purple_200,
                R.color.purple_500
            )
            setOnRefreshListener {
                mPresenter?.onRefresh()
            }
        }
        mRefreshLayout = refreshLayout
    }

    override fun showError(msg: String?) {
        toastError(msg)
    }

    override fun refreshFinish() {
        mRefreshLayout?.let {
            if (it.isRefreshing) {
                it.isRefreshing = false
            }
        }
    }

    override fun onLoadMoreComplete() {
    }

    override fun onLoadMoreEnd() {
    }

    override fun onLoadMoreFail() {
    }

    /**
     * The dialog is created on first use and then reused. It is built with requireActivity, so
     * calling this while the fragment is detached throws IllegalStateException.
     */
    override fun showLoading(msg: String?) {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog(requireActivity())
        }
        mLoadingDialog?.show(msg)
    }

    override fun dismissLoading() {
        mLoadingDialog?.dismiss()
    }

    /**
     * 由所在的Activity退出登录并打开登录页
     */
    override fun toLogin(msg: String?) {
        (mActivity as? BaseView)?.toLogin(msg)
    }
}
