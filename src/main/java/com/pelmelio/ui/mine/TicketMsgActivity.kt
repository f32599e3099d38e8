/*
 * Shows one support ticket's message thread and lets the user post a reply to it. initView checks
 * the ticket id from the intent, wires the toolbar, reply button and touch handlers, passes the id
 * to the presenter, then starts the first load. The presenter answers through onTicketMsg or
 * onTicketMsgError, which fill the list or show an error view. A successful reply clears the input
 * and loads the thread again, so the new message appears.
 */
package com.pelmelio.ui.mine

import android.annotation.SuppressLint
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.pelmelio.app.hideSoftInput
import com.pelmelio.app.setErrorView
import com.pelmelio.app.toastError
import com.pelmelio.base.BaseActivity
import com.pelmelio.databinding.ActivityTicketMsgBinding
import com.pelmelio.mvp.contract.TicketMsgContract
import com.pelmelio.mvp.presenter.TicketMsgPresenter
import com.pelmelio.mvp.request.TicketReplyRequest
import com.pelmelio.mvp.response.TicketMsgBean
import com.pelmelio.net.ApiException
import com.pelmelio.net.ApiResponse
import com.pelmelio.utils.GsonUtils

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.max

/**
 * @describe 工单详情界面
 */
@AndroidEntryPoint
class TicketMsgActivity : BaseActivity<ActivityTicketMsgBinding, TicketMsgPresenter>({ ActivityTicketMsgBinding.inflate(it) }),
    TicketMsgContract.View {

    //工单Id
    private val mId by lazy { intent.getIntExtra("id", 0) }
    //工单主题
    private val mSub by lazy { intent.getStringExtra("sub") ?: "工单详情" }

    //recyclerView的适配器
    @Inject lateinit var rvAdapter: TicketMsgAdapter

    override fun createPresenter() = TicketMsgPresenter(this)

    override fun initStatusBar() {
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            navigationBarDarkIcon(true)
            statusBarView(binding.statusBarView.statusBarBinding.statusBarView)
            keyboardEnable(true)
            init()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        // The id extra defaults to 0 when missing, so 0 is treated as no ticket and the screen
        // closes before any presenter call.
        if (mId == 0) {
            toastError("工单不存在")
            onBackPressed()
            return
        }

        //初始化toolbar
        binding.statusBarView.run {
            titleView.text = mSub
            backButton.setOnClickListener { onBackPressed() }
            rightButton.visibility = View.GONE
        }

        binding.slReply.setOnClickListener {
            // Trimming makes a whitespace-only entry count as empty, so it is rejected here
            // instead of being sent.
            val content = binding.etContent.editableText.toString().trim()
            if (content.isEmpty()){
                toastError("请输入内容以回复工单")
                return@setOnClickListener
            }
            mPresenter?.ticketReply(TicketReplyRequest().apply {
                this.id = mId
                this.message = content
            })
        }

        // Returning false lets the EditText still take focus and open the keyboard; the 200 ms
        // delay gives the layout time to resize first, and max(..., 0) keeps the target at 0 when
        // the list is empty (itemCount - 1 would be -1).
        binding.etContent.setOnTouchListener { view, _ ->
            view.postDelayed({
                binding.recyclerView.smoothScrollToPosition(max(rvAdapter.itemCount - 1,0))
            },200)
            false
        }

        //初始化刷新器
        initRefreshLayout(binding.refreshLayout)
        //初始化recyclerView
        initRecyclerView()

        // The id is handed over before the first ticketMsg call, and the refresh spinner is shown
        // before the request starts.
        mPresenter?.setId(mId)
        //开始刷新
        binding.refreshLayout.isRefreshing = true
        mPresenter?.ticketMsg()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initRecyclerView(){
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = rvAdapter
        binding.recyclerView.setOnTouchListener { _, _ ->
            hideSoftInput(this)
            false
        }
    }

    override fun onTicketMsg(bean: TicketMsgBean) {
        // The list is set even when null or empty, so any old rows are replaced before the empty
        // view is shown.
        rvAdapter.setList(bean.message)
        if (bean.message.isNullOrEmpty()){
            rvAdapter.setErrorView("暂无消息")
        }else{
            binding.recyclerView.postDelayed({
                binding.recyclerView.smoothScrollToPosition(max(rvAdapter.itemCount - 1,0))
            },200)
        }
        // The server subject replaces the intent title when present; otherwise the title passed in
        // stays.
        binding.statusBarView.titleView.text = bean.subject ?: mSub

        // The reply bar is visible only when status is 0; any other status hides it.
        binding.rlReply.visibility = if (bean.status == 0) View.VISIBLE else View.GONE
    }

    override fun onTicketMsgError(e: ApiException.RespException) {
        // The error text is parsed as an ApiResponse JSON body; if parsing throws, response is
        // null and the raw exception message is used.
        val response = try {
            GsonUtils.getInstance().gson.fromJson(e.message,ApiResponse::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // Picks the first available text: the last email error, else the last password error, else
        // the message in scope, else the raw exception text; for example, email errors ["a", "b"]
        // give "b".
        val msg = response?.run {
            errors?.run {
                email?.run {
                    this.last()
                } ?: password?.run {
                    this.last()
                } ?: message
            } ?: message
        } ?: e.message
        // Clearing the list first leaves only the error view on screen.
        rvAdapter.setList(null)
        rvAdapter.setErrorView(msg)
    }

    override fun onTicketReply(success: Boolean) {
        if (!success){
            toastError("回复失败，请重试")
            return
        }
        // The input is cleared only after a confirmed success, so failed text stays for a retry.
        binding.etContent.setText("")
        mPresenter?.ticketMsg()
    }

    // Uses the same error-text fallback as onTicketMsgError but shows it as a toast, leaving the
    // thread as it is.
    override fun onTicketReplyError(e: ApiException.RespException) {
        val response = try {
            GsonUtils.getInstance().gson.fromJson(e.message, ApiResponse::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        toastError(response?.run {
            errors?.run {
                email?.run {
                    this.last()
                } ?: password?.run {
                    this.last()
                } ?: message
            } ?: message
        } ?: e.message)
    }
}
