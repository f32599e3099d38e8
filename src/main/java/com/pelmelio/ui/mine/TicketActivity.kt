/*
 * Shows the user's tickets in a refreshable list backed by TicketAdapter and loads them through
 * TicketPresenter, whose callbacks (onTicketList, onTicketListError, onTicketClose,
 * onTicketCloseError) update the screen. A row's close button asks for confirmation, then calls
 * ticketOp with close = true, and a successful close reloads the list. Tapping a row opens
 * TicketMsgActivity with the ticket id and subject. The list is requested in initView and again on
 * every onResume.
 */
package com.pelmelio.ui.mine

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.pelmelio.app.setErrorView
import com.pelmelio.app.toastError
import com.pelmelio.base.BaseActivity
import com.pelmelio.bayun.R
import com.pelmelio.databinding.ActivityTicketBinding
import com.pelmelio.mvp.contract.TicketContract
import com.pelmelio.mvp.presenter.TicketPresenter
import com.pelmelio.mvp.response.TicketBean
import com.pelmelio.net.ApiException
import com.pelmelio.net.ApiResponse
import com.pelmelio.utils.GsonUtils
import com.pelmelio.view.TipsDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TicketActivity : BaseActivity<ActivityTicketBinding, TicketPresenter>(ActivityTicketBinding::inflate),
    TicketContract.View {

    @Inject
    lateinit var rvAdapter: TicketAdapter

    override fun initStatusBar() {
        super.initStatusBar()
        // Hands the placeholder view in the layout to ImmersionBar, which sizes it to the status
        // bar height.
        ImmersionBar.setStatusBarView(this, binding.statusBarView.root)
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = rvAdapter
        rvAdapter.loadMoreModule.apply {
            // nothing more to load; the whole list comes in one request
            setOnLoadMoreListener { }
        }
        // Only the child views registered here trigger the child click listener below.
        rvAdapter.addChildClickViewIds(R.id.tv_close, R.id.sl_show)
        rvAdapter.setOnItemChildClickListener { _, view, position ->
            val item = rvAdapter.getItem(position)
            when (view.id) {
                R.id.tv_close -> {
                    TipsDialog(this).show {
                        content("确认关闭该工单？")
                        // The close request is sent only after the user confirms, and its result
                        // arrives in onTicketClose or onTicketCloseError.
                        positive { mPresenter?.ticketOp(id = item.id, close = true) }
                    }
                }
                R.id.sl_show -> {
                    // Passes the ticket id and subject as extras under the keys "id" and "sub".
                    bundleOf("id" to item.id, "sub" to item.subject)
                        .let { Intent(this, TicketMsgActivity::class.java).putExtras(it) }
                        .run { startActivity(this) }
                }
            }
        }
    }

    override fun initView() {
        binding.tvTitle.text = "工单历史"
        binding.ibBack.setOnClickListener(::onBackClick)
        binding.tvRight.text = "提交工单"
        binding.tvRight.setOnClickListener(::openAddTicket)
        initRefreshLayout(binding.refreshLayout)
        initRecyclerView()
        //首次刷新内容
        binding.refreshLayout.isRefreshing = true
        mPresenter?.ticketList()
    }

    override fun createPresenter(): TicketPresenter = TicketPresenter(this)

    override fun onResume() {
        super.onResume()
        // Requests the list on every resume, so the list is reloaded after returning from
        // TicketAddActivity or TicketMsgActivity.
        mPresenter?.ticketList()
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        onBackPressed()
    }

    private fun openAddTicket(@Suppress("UNUSED_PARAMETER") view: View) {
        val intent = Intent(this, TicketAddActivity::class.java)
        // An empty bundle is attached, so the new screen gets no ticket data.
        intent.putExtras(bundleOf())
        startActivity(intent)
    }

    override fun onTicketList(list: List<TicketBean>) {
        rvAdapter.setList(list)
        // Paging is marked finished after each load, because one request returns the whole list.
        rvAdapter.loadMoreModule.loadMoreEnd(false)
        if (list.isEmpty()) {
            // An empty result passes a no-tickets message to setErrorView instead of leaving a
            // blank list.
            rvAdapter.setErrorView("暂无工单")
        }
    }

    override fun onTicketListError(e: ApiException.RespException) {
        // e.message is parsed as a JSON ApiResponse. If it does not parse, resp is null and the
        // raw message is used.
        val resp = try {
            GsonUtils.getInstance().gson.fromJson(e.message, ApiResponse::class.java)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
        val message = if (resp != null) {
            // Picks the most specific text: the last email error, else the last password error,
            // else the response message, else the raw exception message. For example, an email
            // error list of ["a", "b"] yields "b".
            resp.errors?.email?.last()
                ?: resp.errors?.password?.last()
                ?: resp.message
                ?: e.message
        } else {
            e.message
        }
        // Clears the old rows before showing the error, so tickets from an earlier load do not
        // stay on screen.
        rvAdapter.setList(null)
        rvAdapter.setErrorView(message)
    }

    override fun onTicketClose(success: Boolean) {
        if (success) {
            // A successful close reloads the whole list, so the row shows its closed state and
            // hides its close button.
            mPresenter?.ticketList()
        } else {
            toastError("工单关闭失败，请重试")
        }
    }

    override fun onTicketCloseError(e: ApiException.RespException) {
        val resp = try {
            GsonUtils.getInstance().gson.fromJson(e.message, ApiResponse::class.java)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
        // Uses the same message order as onTicketListError, but shows it as a toast and leaves the
        // list unchanged.
        toastError(
            if (resp != null) {
                resp.errors?.email?.last()
                    ?: resp.errors?.password?.last()
                    ?: resp.message
                    ?: e.message
            } else {
                e.message
            }
        )
    }

}
