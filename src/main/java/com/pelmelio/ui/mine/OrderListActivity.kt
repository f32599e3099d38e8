/*
 * Shows the signed-in user's orders in a list and opens an order's detail screen when its row is
 * tapped. Each time the screen resumes, the presenter is asked for the orders, and it answers
 * through onOrderList or onOrderListError. On success the whole list replaces the adapter's rows
 * and load-more is closed at once. On failure the list is emptied and a message taken from the
 * error is shown in the list's place.
 */
package com.pelmelio.ui.mine

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmelio.app.setErrorView
import com.pelmelio.base.BaseActivity
import com.pelmelio.bayun.R
import com.pelmelio.databinding.ActivityOrderListBinding
import com.pelmelio.mvp.contract.OrderListContract
import com.pelmelio.mvp.presenter.OrderListPresenter
import com.pelmelio.mvp.response.OrderBean
import com.pelmelio.net.ApiException
import com.pelmelio.net.ApiResponse
import com.pelmelio.ui.shop.OrderDetailActivity
import com.pelmelio.utils.GsonUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OrderListActivity :
    BaseActivity<ActivityOrderListBinding, OrderListPresenter>(ActivityOrderListBinding::inflate),
    OrderListContract.View {

    @Inject
    lateinit var rvAdapter: OrderListAdapter

    override fun initStatusBar() {
        super.initStatusBar()
        com.gyf.immersionbar.ImmersionBar.setStatusBarView(this, binding.statusBarView.statusBarBinding.statusBarView)
    }

    override fun initView() {
        binding.statusBarView.let {
            it.titleView.text = "我的订单"
            it.backButton.setOnClickListener {
                onBackPressed()
            }
            it.rightButton.visibility = View.GONE
        }
        initRefreshLayout(binding.refreshLayout)
        initRecyclerView()
        // Only the refresh indicator is switched on here; the request itself is sent from
        // onResume, so the list is fetched again each time the screen comes back, for example
        // after the detail screen is closed.
        binding.refreshLayout.isRefreshing = true
    }


    private fun initRecyclerView() {
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = rvAdapter
        }
        rvAdapter.loadMoreModule.setOnLoadMoreListener {
            // the whole list arrives in one response, nothing more to load
        }
        rvAdapter.addChildClickViewIds(R.id.ll_item)
        rvAdapter.setOnItemChildClickListener { _, view, position ->
            val item = rvAdapter.getItem(position)
            when (view.id) {
                R.id.ll_item -> {
                    // Only the order's trade_no is handed to the detail screen, under the key
                    // "trade_no".
                    val bundle = bundleOf("trade_no" to item.trade_no)
                    startActivity(Intent(this, OrderDetailActivity::class.java).putExtras(bundle))
                }
            }
        }
    }

    override fun createPresenter(): OrderListPresenter {
        return OrderListPresenter(this)
    }

    override fun onResume() {
        super.onResume()
        mPresenter?.orderList()
    }

    override fun onOrderList(list: MutableList<OrderBean>) {
        rvAdapter.setList(list)
        // Ending load-more right after the list is set means the footer never asks for a further
        // page.
        rvAdapter.loadMoreModule.loadMoreEnd()
        // An empty result still clears the rows, and then shows the "no orders yet" text as the
        // error view.
        if (list.isEmpty()) {
            rvAdapter.setErrorView("暂无订单")
        }
    }

    override fun onOrderListError(e: ApiException.RespException) {
        // The exception message is parsed as a JSON ApiResponse body; if parsing throws, response
        // is null and the raw message is used unchanged.
        val response = try {
            GsonUtils.getInstance().gson.fromJson(e.message, ApiResponse::class.java)
        } catch (e1: Exception) {
            e1.printStackTrace()
            null
        }
        // The order of choice is the last email error, then the last password error, then the
        // response message, then the raw exception text. For example, errors with two email
        // entries give the second one.
        val msg = response?.let {
            it.errors?.email?.last() ?: it.errors?.password?.last()
            ?: it.message
        } ?: e.message
        // Clearing the rows first means the error view is not shown under rows left over from an
        // earlier load.
        rvAdapter.setList(null)
        rvAdapter.setErrorView(msg)
    }
}
