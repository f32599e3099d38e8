/*
 * Shows a header of invite statistics and balance above a list of invite codes. From that screen
 * the user can copy a code, transfer, withdraw, add an invite or open release records. initView
 * starts the invite and config loads through the presenter, and the presenter answers through the
 * InviteContract.View callbacks below, which fill the header and the list. mBalance,
 * mCurrencySymbol and mUserConfigBean are written by those callbacks and read later by the click
 * handlers, so the dialogs use whatever the last successful load supplied. Each successful action
 * reloads the invite data.
 */
package com.pelmelio.ui.mine

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.gyf.immersionbar.ImmersionBar
import com.pelmelio.app.copyToClipboard
import com.pelmelio.app.setErrorText
import com.pelmelio.app.toPriceShow
import com.pelmelio.app.toastError
import com.pelmelio.app.toastSuccess
import com.pelmelio.base.BaseActivity
import com.pelmelio.bayun.R
import com.pelmelio.databinding.ActivityInviteBinding
import com.pelmelio.databinding.ViewInviteHeaderBinding
import com.pelmelio.mvp.contract.InviteContract
import com.pelmelio.mvp.presenter.InvitePresenter
import com.pelmelio.mvp.response.InviteBean
import com.pelmelio.mvp.response.UserConfigBean
import com.pelmelio.net.ApiException
import com.pelmelio.net.ApiResponse
import com.pelmelio.utils.GsonUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class InviteActivity : BaseActivity<ActivityInviteBinding, InvitePresenter>(ActivityInviteBinding::inflate),
    InviteContract.View {

    /**
     * Read from the launching intent on first access and null if the extra is absent; it is only
     * the first value of the unit label, since onConfig overwrites that label.
     */
    private val mBalanceUnit: String? by lazy { intent.getStringExtra("balance_unit") }
    @Inject
    lateinit var rvAdapter: InviteAdapter
    /**
     * Stays null until onConfig runs, and while it is null the withdraw click does nothing.
     */
    private var mUserConfigBean: UserConfigBean? = null
    /**
     * Default symbol until onConfig supplies one, and also the fallback when the config has no
     * symbol.
     */
    private var mCurrencySymbol = "¥"
    /**
     * Raw balance taken from stat[4] of the last invite load and handed to the transfer dialog; it
     * is 0 before any load.
     */
    var mBalance = 0
    private val mInviteUrl: String by lazy { "" }
    /**
     * Inflated once, so initHeaderView and the callbacks all update the same header that sits in
     * the adapter.
     */
    private val mHeaderViewBinding: ViewInviteHeaderBinding by lazy {
        ViewInviteHeaderBinding.inflate(LayoutInflater.from(this))
    }

    override fun createPresenter(): InvitePresenter = InvitePresenter(this)

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.setStatusBarView(this, binding.statusBarView.statusBarBinding.statusBarView)
    }

    override fun initView() {
        binding.statusBarView.titleView.text = "我的邀请"
        binding.statusBarView.rightButton.visibility = View.GONE

        binding.statusBarView.backButton.setOnClickListener { onBackPressed() }
        initRefreshLayout(binding.refreshLayout)
        initRecyclerView()

        // Shows the spinner before the first load; both requests go out together, and their
        // callbacks may arrive in either order.
        binding.refreshLayout.isRefreshing = true
        mPresenter?.invite()
        mPresenter?.config()
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = rvAdapter
        initHeaderView()
        // Keeps the header shown alongside the empty view when the code list is empty or cleared.
        rvAdapter.headerWithEmptyEnable = true

        rvAdapter.addChildClickViewIds(R.id.tv_copy)
        rvAdapter.setOnItemChildClickListener { _, view, i ->
            val item = rvAdapter.getItem(i)
            // Copies the base URL followed by the code of the tapped row, looked up by the
            // position the adapter reports.
            if (view.id == R.id.tv_copy) {
                copyToClipboard(mInviteUrl + item.code)
            }
        }
    }

    private fun initHeaderView() {
        rvAdapter.addHeaderView(mHeaderViewBinding.root)
        with(mHeaderViewBinding) {
            tvUnit.text = mBalanceUnit
            // Hidden until onConfig decides, so withdraw is offered only after config has loaded
            // and withdraw is not closed.
            slWithdraw.visibility = View.GONE
            slTransaction.setOnClickListener {
                TransferDialog(this@InviteActivity).show {
                    // Uses the balance from the most recent onInvite; the dialog itself is passed
                    // to the presenter so onTransfer can dismiss it on success.
                    balance(mBalance)
                    positive { dialog, amount ->
                    mPresenter?.transfer(
                        dialog,
                        NumberUtils.priceToJavaScript(amount)
                    )
                    }
                }
            }

            slWithdraw.setOnClickListener {
                val methods = mutableListOf<String>()
                // Copies only the non-null methods; the elvis fires only when the config or its
                // method list is null, because forEach itself returns Unit.
                mUserConfigBean?.withdraw_methods?.forEach {
                    it?.let {
                        methods.add(
                            it
                        )
                    }
                } ?: return@setOnClickListener
                // The dialog and picker read methods[0], so a list that is empty or all null stops
                // here.
                if (methods.isEmpty()) return@setOnClickListener

                WithdrawDialog(this@InviteActivity).show {
                    // Preselects the first method, and the picker later opens at the index of
                    // whichever type is currently chosen.
                    type(methods[0])
                    onType { dialog, type ->
                        OptionPicker(this@InviteActivity).apply {
                            setTitle("选择提现方式")
                            setData(methods)
                            setDefaultPosition(methods.indexOf(type))
                            setOnOptionPickedListener { position, _ -> dialog.type(methods[position]) }
                        }.show()
                    }
                    // Sends the chosen type and account together with the dialog, so onWithdraw
                    // can close it on success.
                    positive { dialog, type, account ->
                    mPresenter?.withdraw(
                        type,
                        account,
                        dialog
                    )
                    }
                }
            }

            slReleaseRecord.setOnClickListener {
                startActivity(Intent(this@InviteActivity, ReleaseRecordActivity::class.java).putExtras(bundleOf()))
            }

            slAddInvite.setOnClickListener { mPresenter?.inviteAdd() }
        }
    }

    override fun onInvite(bean: InviteBean) {
        bean.stat?.let {
            // Needs indices 0 to 4; a shorter list leaves the header as it was, but the code list
            // below is still updated.
            if (it.size < 5) return@let
            with(mHeaderViewBinding) {
                // For example, stat [3, 100, 200, 15, 500] sets mBalance to 500, shows 3 in
                // tvData1 and 15% in tvData2, and passes 200 and 100 through toPriceShow for
                // tvData3 and tvData4.
                mBalance = it[4]
                tvBalance.text = it[4].toPriceShow()
                tvData1.text = "${it[0]}人"
                tvData2.text = "${it[3]}%"
                tvData3.text = "$mCurrencySymbol ${it[2].toPriceShow()}"
                tvData4.text = "$mCurrencySymbol ${it[1].toPriceShow()}"
            }
        }
        rvAdapter.setList(bean.codes)
        // A null or empty list leaves the adapter with no rows, and this text then fills the empty
        // view.
        if (bean.codes.isNullOrEmpty()) rvAdapter.setErrorText("无数据")
    }

    override fun onConfig(bean: UserConfigBean) {
        mUserConfigBean = bean
        mCurrencySymbol = bean.currency_symbol ?: "¥"
        with(mHeaderViewBinding) {
            // Replaces the unit that came from the intent extra with the currency from the config.
            tvUnit.text = bean.currency
            // Only withdraw_close equal to 1 hides withdraw; null or any other value shows it.
            if (bean.withdraw_close?.let { it == 1 } == true) {
                slWithdraw.visibility = View.GONE
            } else {
                slWithdraw.visibility = View.VISIBLE
            }
        }
    }

    override fun onWithdraw(success: Boolean, dialog: WithdrawDialog) {
        if (!success) {
            toastError("操作失败，请重试")
            return
        }
        toastSuccess("操作成功")
        dialog.dismiss()
        // Reloads so the header balance reflects the withdrawal; on failure the dialog stays open
        // for another try.
        mPresenter?.invite()
    }

    override fun onWithdrawError(e: ApiException.RespException) {
        // The exception message is parsed as an ApiResponse JSON body, and any parse failure falls
        // back to the raw message.
        val response: ApiResponse? = try {
            GsonUtils.instance.gson.fromJson(e.message, ApiResponse::class.java)
        } catch (e1: Exception) {
            e1.printStackTrace()
            null
        }
        // Picks the last email error, else the last password error, else the response message,
        // else the raw exception message.
        val errorMessage = if (response != null) {
            response.errors?.email?.last()
                ?: response.errors?.password.let { password ->
                    if (password != null) password.last() else response.message
                }
                ?: e.message
        } else {
            e.message
        }
        toastError(errorMessage)
    }

    override fun onTransfer(success: Boolean, dialog: TransferDialog) {
        if (!success) {
            toastError("操作失败，请重试")
            return
        }
        toastSuccess("操作成功")
        dialog.dismiss()
        // Reloads so the header balance reflects the transfer; on failure the dialog stays open.
        mPresenter?.invite()
    }

    override fun onTransferError(e: ApiException.RespException) {
        val response: ApiResponse? = try {
            GsonUtils.instance.gson.fromJson(e.message, ApiResponse::class.java)
        } catch (e1: Exception) {
            e1.printStackTrace()
            null
        }
        val errorMessage = if (response != null) {
            // Prefers the last transfer_amount error, then the response message, then the raw
            // exception message.
            response.errors?.transfer_amount?.last()
                ?: response.message
                ?: e.message
        } else {
            e.message
        }
        toastError(errorMessage)
    }

    override fun onInviteAdd(success: Boolean) {
        if (!success) {
            toastError("操作失败，请重试")
            return
        }
        toastSuccess("操作成功")
        // Reloads so the newly added code appears in the list.
        mPresenter?.invite()
    }

    override fun onInviteAddError(e: ApiException.RespException) {
        val response: ApiResponse? = try {
            GsonUtils.instance.gson.fromJson(e.message, ApiResponse::class.java)
        } catch (e1: Exception) {
            e1.printStackTrace()
            null
        }
        // Uses the same email, password, message and raw-message fallback order as
        // onWithdrawError.
        val errorMessage = if (response != null) {
            response.errors?.email?.last()
                ?: response.errors?.password.let { password ->
                    if (password != null) password.last() else response.message
                }
                ?: e.message
        } else {
            e.message
        }
        toastError(errorMessage)
    }

    override fun onInviteError(e: ApiException.RespException) {
        val response: ApiResponse? = try {
            GsonUtils.instance.gson.fromJson(e.message, ApiResponse::class.java)
        } catch (e1: Exception) {
            e1.printStackTrace()
            null
        }
        val errorMessage = if (response != null) {
            response.errors?.email?.last()
                ?: response.errors?.password.let { password ->
                    if (password != null) password.last() else response.message
                }
                ?: e.message
        } else {
            e.message
        }
        // Clears the codes so the message shows in the empty view under the header; the header
        // keeps its last values.
        rvAdapter.setList(null)
        rvAdapter.setErrorText(errorMessage)
    }

}
