/*
 * Base screen that inflates a view binding, creates a presenter and answers the presenter's
 * BaseView callbacks for errors, loading, refresh and forced logout. onCreate fixes the setup
 * order: theme, binding inflation, result-launcher registration, content view, presenter,
 * AppManager registration, keep-screen-on, status bar and finally the subclass's initView. The
 * activity is its own main-thread CoroutineScope: finish runs the operation stored by defer in
 * that scope before really finishing, and onDestroy cancels the scope and releases the loading
 * dialog, presenter and launcher.
 */
package com.pelmelio.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.pelmelio.app.AppManager
import com.pelmelio.app.toastError
import com.pelmelio.bayun.R
import com.pelmelio.helper.UserHelper
import com.pelmelio.ui.login.LoginActivity
import com.pelmelio.utils.stopClashService
import com.pelmelio.view.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Subclasses pass their binding's inflate function and implement createPresenter and initView;
 * every other hook has a default.
 */
abstract class BaseActivity<VB : ViewBinding, P : BasePresenter<*>> constructor(val bindingInflater: (LayoutInflater) -> VB) :
    AppCompatActivity(),
    BaseView, CoroutineScope by MainScope() {
    /**
     * Set only when initActivityResultCallback returns a callback; otherwise it stays null and
     * startActivityCallback does nothing.
     */
    var mLauncher: ActivityResultLauncher<Intent>? = null

    private var _binding: VB? = null

    var mRefreshLayout: SwipeRefreshLayout? = null

    var mSavedInstanceState: Bundle? = null
    var mPresenter: P? = null

    /**
     * 主题
     */
    open fun initTheme() = 0

    /**
     * 延迟操作，销毁时使用协程
     */
    private var defer: suspend () -> Unit = {}
    /**
     * Blocks re-entry into finish, and since it is never reset, every finish call after the first
     * is ignored.
     */
    private var deferRunning = false

    /**
     * Only one operation is kept; each call replaces the previous one.
     */
    fun defer(operation: suspend () -> Unit) {
        defer = operation
    }

    override fun finish() {
        if (deferRunning) {
            return
        }
        deferRunning = true
        // The finally block makes the real finish happen even if the operation throws or the scope
        // is cancelled; NonCancellable lets that withContext run after cancellation.
        launch {
            try {
                defer.invoke()
            } finally {
                withContext(NonCancellable) {
                    super@BaseActivity.finish()
                }
            }
        }
    }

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
        // Kept so refreshFinish can stop the spinner once the presenter reports back.
        mRefreshLayout = refreshLayout
    }

    /**
     * 是否开启沉浸式，重写此方法实现自定义配置
     */
    open fun initStatusBar() {
        // Transparent status bar with dark text and dark navigation icons; subclasses override to
        // change or skip this.
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            navigationBarDarkIcon(true)
            init()
        }
    }

    //回调设置
    open fun initActivityResultCallback(): ActivityResultCallback<ActivityResult>? = null

    val binding: VB
        get() {
            // Reading this before onCreate inflates the binding throws IllegalStateException with
            // this message.
            return requireNotNull(_binding) { "The property of binding has been destroyed." }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A return value of 0 keeps the theme from the manifest. Set before inflating, so the
        // views take it.
        initTheme().takeIf { it != 0 }?.let {
            setTheme(it)
        }
        _binding = bindingInflater(layoutInflater)
        this.mSavedInstanceState = savedInstanceState
        // The launcher is registered during onCreate, before the activity starts, because
        // registerForActivityResult must be called by then.
        initActivityResultCallback()?.let {
            //回调设置
            mLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(), it
            )
        }
        // _binding was set a few lines above, so this getter cannot throw here.
        setContentView(binding.root)
        mPresenter = createPresenter()
        // The presenter gets its context before initView, so requests started by the subclass
        // already have one.
        mPresenter?.setMContext(this);
        // Paired with AppManager.finishActivity in onDestroy.
        AppManager.addActivity(this)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        initStatusBar()
        // Runs last, once binding, presenter and status bar are ready.
        initView()
    }

    abstract fun initView()

    /**
     * 创建Presenter
     */
    abstract fun createPresenter(): P?

    fun startActivityCallback(intent: Intent) = mLauncher?.launch(intent)

    /**
     * 销毁
     */
    override fun onDestroy() {
        //移除Activity管理
        cancel()
        // cancel() above has already stopped this scope's coroutines, including a deferred
        // operation still running.
        dismissLoading()
        AppManager.finishActivity(this)
        mPresenter?.unregister()
        mLauncher?.unregister()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back goes through finish so the deferred operation also runs on back.
        finish()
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
        // Created on first use and reused for later calls.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog(this)
        }
        mLoadingDialog?.show(msg)
    }

    override fun dismissLoading() {
        mLoadingDialog?.dismiss()
    }

    override fun toLogin(msg: String?) {
        // Logs out, then uses the top activity in AppManager, not necessarily this one, to call
        // stopClashService, show the message and start LoginActivity. With an empty stack only the
        // logout happens.
        UserHelper.getInstance().logout()
        val stackTopActivity = AppManager.getStackTopActivity()
        if (null != stackTopActivity) {
            stopClashService(stackTopActivity)
            msg?.let {
                showError(it)
            }
            if (stackTopActivity.javaClass.getName() == "javaClass") {
                return
            }
            val intent = Intent(stackTopActivity, LoginActivity::class.java).putExtras(bundleOf())
            // NEW_TASK with CLEAR_TASK clears the existing task, so the login screen starts as the
            // only activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            stackTopActivity.startActivity(intent)
        }
    }

    /**
     * 加载弹窗
     */
    private var mLoadingDialog: LoadingDialog? = null
}
