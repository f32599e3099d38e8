/*
 * Lists the commission payout records below a fixed header view. The records are requested only
 * once, from initView, and the presenter answers through onCommission or onCommissionError. On
 * success the records replace the adapter's rows and load-more is closed. On failure the rows are
 * emptied and the chosen message is shown as the list's error text.
 */
package com.pelmelio.ui.mine

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmelio.app.setErrorText
import com.pelmelio.base.BaseActivity
import com.pelmelio.databinding.ActivityReleaseRecordBinding
import com.pelmelio.databinding.ViewInviteDetailHeaderBinding
import com.pelmelio.mvp.contract.ReleaseRecordContract
import com.pelmelio.mvp.presenter.ReleaseRecordPresenter
import com.pelmelio.mvp.response.CommissionBean
import com.pelmelio.net.ApiException
import com.pelmelio.net.ApiResponse
import com.pelmelio.utils.GsonUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ReleaseRecordActivity :
    BaseActivity<ActivityReleaseRecordBinding, ReleaseRecordPresenter>(ActivityReleaseRecordBinding::inflate),
    ReleaseRecordContract.View {

    @Inject
    lateinit var rvAdapter: ReleaseRecordAdapter

    /**
     * Inflated lazily with no parent, so it is created on the first access in initRecyclerView and
     * is attached to the list only by addHeaderView.
     */
    private val mHeaderViewBinding: ViewInviteDetailHeaderBinding by lazy {
        ViewInviteDetailHeaderBinding.inflate(LayoutInflater.from(this), null, false)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        com.gyf.immersionbar.ImmersionBar.setStatusBarView(this, binding.statusBarView.statusBarBinding.statusBarView)
    }

    override fun initView() {
        binding.statusBarView.titleView.text = "佣金发放记录"
        binding.statusBarView.rightButton.visibility = View.GONE
        binding.statusBarView.backButton.setOnClickListener {
            onBackPressed()
        }
        initRefreshLayout(binding.refreshLayout)
        initRecyclerView()
        binding.refreshLayout.isRefreshing = true
        // The request is sent once here, not in onResume, so the records are not fetched again
        // when the screen returns to the foreground.
        mPresenter?.commission()
    }

    private fun initRecyclerView() {
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = rvAdapter
        }
        rvAdapter.apply {
            // The header stays visible even while the list shows its empty or error text.
            headerWithEmptyEnable = true
            headerViewAsFlow = true
            addHeaderView(mHeaderViewBinding.root)
            loadMoreModule.setOnLoadMoreListener {
                // the whole list arrives in one response, nothing more to load
            }
        }

    }

    override fun createPresenter(): ReleaseRecordPresenter {
        return ReleaseRecordPresenter(this)
    }

    override fun onCommission(list: MutableList<CommissionBean>) {
        rvAdapter.setList(list)
        // The full record list comes in one response, so load-more is ended right away.
        rvAdapter.loadMoreModule.loadMoreEnd()
        if (list.isEmpty()) {
            // An empty result shows the "no data" text.
            rvAdapter.setErrorText("无数据")
        }
    }

    override fun onCommissionError(e: ApiException.RespException) {
        val response = try {
            // The message is parsed as a JSON ApiResponse; if that throws, the raw exception text
            // is used.
            GsonUtils.getInstance().gson.fromJson(e.message, ApiResponse::class.java)
        } catch (e1: Exception) {
            e1.printStackTrace()
            null
        }
        // The message is picked in this order: the last email error, then the last password error,
        // then the response message, then the exception message.
        val msg = response?.let {
            it.errors?.email?.last() ?: it.errors?.password?.last()
            ?: it.message
        } ?: e.message
        // The rows are cleared before the error text is set.
        rvAdapter.setList(null)
        rvAdapter.setErrorText(msg)
    }
}
