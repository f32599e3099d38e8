/*
 * Shows the user's traffic records in a pull-to-refresh list with a Hilt-injected adapter.
 * initView builds the title bar and list, turns the refresh indicator on and asks
 * TrafficLogPresenter for the records. The presenter answers through onTrafficLogList, which fills
 * the adapter, or through onTrafficLogListError, which empties it and shows an error text.
 */
package com.pelmelio.ui.mine

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.pelmelio.app.setErrorView
import com.pelmelio.base.BaseActivity
import com.pelmelio.databinding.ActivityTrafficLogBinding
import com.pelmelio.mvp.contract.TrafficLogContract
import com.pelmelio.mvp.presenter.TrafficLogPresenter
import com.pelmelio.mvp.response.TrafficLogBean
import com.pelmelio.net.ApiException
import com.pelmelio.net.ApiResponse
import com.pelmelio.utils.GsonUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TrafficLogActivity : BaseActivity<ActivityTrafficLogBinding, TrafficLogPresenter>({ ActivityTrafficLogBinding.inflate(it) }), TrafficLogContract.View {

    @Inject
    lateinit var rvAdapter: TrafficLogAdapter

    override fun createPresenter(): TrafficLogPresenter = TrafficLogPresenter(this)

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.setStatusBarView(this, binding.statusBarView.statusBarBinding.statusBarView)
    }

    override fun initView() {
        binding.statusBarView.titleView.text = "流量记录"
        binding.statusBarView.backButton.setOnClickListener { onBackPressed() }
        binding.statusBarView.rightButton.visibility = View.GONE
        initRefreshLayout(binding.refreshLayout)

        initRecyclerView()

        // The indicator is turned on by hand because this first load is started in code, not by a
        // pull gesture.
        binding.refreshLayout.isRefreshing = true
        mPresenter?.trafficLogList()
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = rvAdapter
        rvAdapter.loadMoreModule.setOnLoadMoreListener { }
    }

    override fun onTrafficLogList(list: List<TrafficLogBean>) {
        rvAdapter.setList(list)
        // The whole list arrives in one call, so the load-more footer is put in its end state
        // right away.
        rvAdapter.loadMoreModule.loadMoreEnd()
        if (list.isEmpty()) rvAdapter.setErrorView("暂无记录")
    }

    override fun onTrafficLogListError(e: ApiException.RespException) {
        // The error message may carry a JSON body with field errors
        val response = try {
            GsonUtils.instance.gson.fromJson(e.message, ApiResponse::class.java)
        } catch (e1: Exception) {
            e1.printStackTrace()
            null
        }
        // The shown text is picked in this order: the last email error, the last password error,
        // the response's own message, then the raw exception message. For example, a body with
        // only password errors shows the last password error.
        val message = if (response != null) {
            (response.errors?.email?.last()
                ?: response.errors?.password.let { password ->
                    if (password != null) password.last() else response.message
                })
                ?: e.message
        } else {
            e.message
        }
        // The list is cleared first so that only the error view is visible.
        rvAdapter.setList(null)
        rvAdapter.setErrorView(message)
    }
}
