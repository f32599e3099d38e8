/*
 * Shows a single shop order, looked up by the trade number passed in the intent, and lets the user
 * cancel it or pay for it. initView gives the trade number to OrderDetailPresenter and asks for
 * the details, which come back through onOrderDetail. While an order is unpaid or being opened,
 * that method calls orderCheck. Payment methods come back through onPaymentList into a
 * single-choice list, and the checked one is sent with the checkout request. Presenter errors
 * arrive as JSON text and are reduced to one message for a dialog or for the empty list.
 */
package com.pelmelio.ui.shop

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.pelmelio.app.ENV
import com.pelmelio.app.matchTrafficUnlimited
import com.pelmelio.app.dateFormat
import com.pelmelio.app.openBrowserUrl
import com.pelmelio.app.setErrorText
import com.pelmelio.app.toPriceShow
import com.pelmelio.app.toastError
import com.pelmelio.base.BaseActivity
import com.pelmelio.bayun.R
import com.pelmelio.databinding.ActivityOrderDetailBinding
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.mvp.contract.OrderDetailContract
import com.pelmelio.mvp.model.PaymentModel
import com.pelmelio.mvp.presenter.OrderDetailPresenter
import com.pelmelio.mvp.request.OrderCheckoutRequest
import com.pelmelio.mvp.response.OrderBean
import com.pelmelio.mvp.response.PaymentBean
import com.pelmelio.mvp.response.UserConfigBean
import com.pelmelio.net.ApiException
import com.pelmelio.net.ApiResponse
import com.pelmelio.utils.GsonUtils
import com.pelmelio.view.TipsDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OrderDetailActivity: BaseActivity<ActivityOrderDetailBinding, OrderDetailPresenter>(
    ActivityOrderDetailBinding::inflate), OrderDetailContract.View, View.OnClickListener {

    /**
     * Injected by Hilt; it is bound to the RecyclerView only when an unpaid order is first shown.
     */
    @Inject
    lateinit var rvAdapter: PaymentAdapter
    /**
     * An empty value makes initView close the screen before any request is made.
     */
    private val mTradeNo by lazy{intent.getStringExtra("trade_no") ?: ""}
    /**
     * Used as the label of the only button in the order-detail error dialog, which closes the
     * screen.
     */
    private val mBackTag by lazy{intent.getStringExtra("back_tag") ?: "返回上一页"}
    /**
     * Lets initRecyclerView run at most once, even if onOrderDetail is delivered again, so the
     * click id and listener are not registered twice.
     */
    private var mRvInitialized = false

    private fun initRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@OrderDetailActivity)
            adapter = rvAdapter
        }
        rvAdapter.apply {
            // BaseQuickAdapter only reports child clicks for ids registered here, so without this
            // line the item handler below never fires.
            addChildClickViewIds(R.id.sl_item)
            setOnItemChildClickListener { adapter, view, position ->
                onPaymentItemChildClick(adapter, view, position)
            }
        }
        mRvInitialized = true
    }

    /**
     * Keeps exactly one method checked: with three rows and row 0 checked, tapping row 2 unchecks
     * and refreshes row 0, then marks row 2.
     */
    private fun onPaymentItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = rvAdapter.getItem(position)
        when (view.id) {
            R.id.sl_item -> {
                // Refreshes only rows that were checked, so normally a single notifyItemChanged
                // runs.
                for (i in 0 until rvAdapter.data.size) {
                    if (rvAdapter.data[i].checked) {
                        rvAdapter.data[i].checked = false
                        rvAdapter.notifyItemChanged(i)
                    }
                }
                item.checked = true
                // Writes the checked item back at its position so the adapter redraws that row.
                rvAdapter.setData(position, item)
            }
        }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.setTitleBar(this, binding.statusBarView.statusBarBinding.statusBarView)
    }

    override fun initView() {
        // Without a trade number no request can be built, so the screen shows an error toast and
        // closes.
        if (mTradeNo.isEmpty()) {
            toastError("出错了，请稍后再试")
            finish()
            return
        }

        binding.statusBarView.titleView.text = "订单详情"
        binding.statusBarView.rightButton.visibility = View.GONE
        binding.statusBarView.backButton.setOnClickListener(this)
        binding.slCancel.setOnClickListener(this)
        binding.slBuy.setOnClickListener(this)
        // The presenter must hold the trade number before orderDetail and the later cancel, check
        // and checkout calls use it.
        mPresenter?.setTradeNo(mTradeNo)
        mPresenter?.orderDetail()
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.statusBarView.backButton -> finish()
            binding.slCancel -> {
                // Cancelling only happens after the user confirms the warning dialog.
                TipsDialog(this).show {
                    content("如果您已经付款，取消订单可能会导致支付失败，确定要取消订单吗？")
                    positive { mPresenter?.orderCancel() }
                }

            }
            binding.slBuy -> {
                val body = OrderCheckoutRequest()
                body.trade_no = mTradeNo
                // If currentItem returns null, the request is sent with a null method.
                body.method = rvAdapter.currentItem()?.id
                mPresenter?.orderCheckout(body)
            }
        }
    }

    // Both checkout types return the payment page URL in data.
    override fun onOrderCheckout(bean: ApiResponse) {
        // Response types other than 0 and 1 are ignored, and data that is not a String opens
        // nothing.
        when (bean.type) {
            0 -> {
                val data = bean.data
                if (data is String) openBrowserUrl(this, data)
            }
            1 -> {
                val data = bean.data
                if (data is String) openBrowserUrl(this, data)
            }
            else -> {}
        }

    }

    /**
     * Hides every status-specific section first, so a repeated call starts from a clean layout
     * before the status branch reveals its own sections.
     */
    override fun onOrderDetail(bean: OrderBean, config: UserConfigBean) {
        binding.slCancel.visibility = View.GONE
        binding.llPayment.visibility = View.GONE
        binding.llTotalBalance.visibility = View.GONE
        binding.llState.visibility = View.GONE
        val planBean = bean.plan
        // An unknown period key gives an empty cycle label here and a null total below.
        val period = when (bean.period) {
            ENV.DICT.MONTH_PRICE_KEY -> ENV.DICT.MONTH_PRICE_TEXT
            ENV.DICT.QUARTER_PRICE_KEY -> ENV.DICT.QUARTER_PRICE_TEXT
            ENV.DICT.HALF_YEAR_PRICE_KEY -> ENV.DICT.HALF_YEAR_PRICE_TEXT
            ENV.DICT.YEAR_PRICE_KEY -> ENV.DICT.YEAR_PRICE_TEXT
            ENV.DICT.TWO_YEAR_PRICE_KEY -> ENV.DICT.TWO_YEAR_PRICE_TEXT
            ENV.DICT.THREE_YEAR_PRICE_KEY -> ENV.DICT.THREE_YEAR_PRICE_TEXT
            ENV.DICT.ONETIME_PRICE_KEY -> ENV.DICT.ONETIME_PRICE_TEXT
            ENV.DICT.RESET_PRICE_KEY -> ENV.DICT.RESET_PRICE_TEXT
            else -> ""
        }
        // Picks the plan price that matches the order's period; a missing plan also gives null.
        val total = when (bean.period) {
            ENV.DICT.MONTH_PRICE_KEY -> planBean?.month_price
            ENV.DICT.QUARTER_PRICE_KEY -> planBean?.quarter_price
            ENV.DICT.HALF_YEAR_PRICE_KEY -> planBean?.half_year_price
            ENV.DICT.YEAR_PRICE_KEY -> planBean?.year_price
            ENV.DICT.TWO_YEAR_PRICE_KEY -> planBean?.two_year_price
            ENV.DICT.THREE_YEAR_PRICE_KEY -> planBean?.three_year_price
            ENV.DICT.ONETIME_PRICE_KEY -> planBean?.onetime_price
            ENV.DICT.RESET_PRICE_KEY -> planBean?.reset_price
            else -> null
        }
        // Status 0 shows the payment form, and 1 to 4 show the state panel. Any other status
        // leaves every status section hidden and shows only the common fields.
        when (bean.status) {
            0 -> {
                binding.slCancel.visibility = View.VISIBLE
                binding.llPayment.visibility = View.VISIBLE
                binding.llTotalBalance.visibility = View.VISIBLE
                // This runs on the first unpaid response only; later responses reuse the bound
                // adapter.
                if (!mRvInitialized) {
                    initRecyclerView()
                }
                // Statuses 0 and 1 both ask the presenter to check the order again; cancelled or
                // finished orders do not.
                mPresenter?.orderCheck()
                binding.tvTotalPlan.text = "${planBean?.name} x $period"
                binding.tvTotalPlanBalance.text = "${config.currency_symbol}${total.toPriceShow()}"
                val discountAmount = bean.discount_amount
                if (discountAmount != null) {
                    binding.slTotalCoupon.visibility = View.VISIBLE
                    // The discount is cut to an Int before formatting and shown with a leading
                    // minus sign.
                    binding.tvTotalCouponBalance.text = "- ${config.currency_symbol}${discountAmount.toInt().toPriceShow()}"
                } else {
                    binding.slTotalCoupon.visibility = View.GONE
                }
                binding.tvTotalBalance.text = "${config.currency_symbol} ${bean.total_amount.toPriceShow()} ${config.currency}"
                // The configured pay tip pops up only when show is true and both title and content
                // are non-empty, and it shows on every unpaid response.
                ConfigHelper.instance.controlData.apply {
                    this?.payTip?.apply {
                        if (this.show == true && !this.title.isNullOrEmpty() && !this.content.isNullOrEmpty()) {
                            TipsDialog(this@OrderDetailActivity).show {
                                title(this@apply.title.orEmpty())
                                content(this@apply.content.orEmpty())
                            }
                        }
                    }
                }
            }
            1 -> {
                binding.llState.visibility = View.VISIBLE
                binding.ivState.setImageResource(R.drawable.ic_order_exclamation)
                binding.tvState.text = "开通中"
                binding.tvStateInfo.text = "订单系统正在进行处理，请等候 1-3 分钟。"
                mPresenter?.orderCheck()
            }
            2 -> {
                binding.llState.visibility = View.VISIBLE
                binding.ivState.setImageResource(R.drawable.ic_order_warning)
                binding.tvState.text = "已取消"
                binding.tvStateInfo.text = "订单由于超时支付已被取消。"
            }
            3, 4 -> {
                binding.llState.visibility = View.VISIBLE
                binding.ivState.setImageResource(R.drawable.ic_order_success)
                binding.tvState.text = "已完成"
                binding.tvStateInfo.text = "订单已支付并开通。"
            }
        }
        // These fields are filled for every status.
        binding.tvPlanName.text = planBean?.name
        binding.tvPlanCycle.text = period
        binding.tvPlanTraffic.text = matchTrafficUnlimited(planBean?.transfer_enable)
        binding.tvTradeNo.text = bean.trade_no
        val discountAmount = bean.discount_amount
        // Each optional amount row is shown only when its value is present; otherwise the row is
        // hidden.
        if (discountAmount != null) {
            binding.llDiscountAmount.visibility = View.VISIBLE
            binding.tvDiscountAmount.text = discountAmount.toInt().toPriceShow()
        } else {
            binding.llDiscountAmount.visibility = View.GONE
        }
        val surplusAmount = bean.surplus_amount
        if (surplusAmount != null) {
            binding.llSurplusAmount.visibility = View.VISIBLE
            binding.tvSurplusAmount.text = surplusAmount.toInt().toPriceShow()
        } else {
            binding.llSurplusAmount.visibility = View.GONE
        }
        val balanceAmount = bean.balance_amount
        if (balanceAmount != null) {
            binding.llBalanceAmount.visibility = View.VISIBLE
            binding.tvBalanceAmount.text = balanceAmount.toInt().toPriceShow()
        } else {
            binding.llBalanceAmount.visibility = View.GONE
        }
        val refundAmount = bean.refund_amount
        if (refundAmount != null) {
            binding.llRefundAmount.visibility = View.VISIBLE
            binding.tvRefundAmount.text = refundAmount.toInt().toPriceShow()
        } else {
            binding.llRefundAmount.visibility = View.GONE
        }
        // created_at is in seconds and dateFormat takes milliseconds, so 1000 s becomes 1,000,000
        // ms. A missing value formats 0.
        binding.tvCreateAt.text = dateFormat((bean.created_at ?: 0L) * 1000)
    }

    override fun onOrderDetailError(e: ApiException.RespException) {
        // The exception message may hold the server's JSON body; if it does not parse, result is
        // null and the raw message is used.
        val result = try {
            GsonUtils.instance.gson.fromJson(e.message, ApiResponse::class.java)
        } catch (e1: Exception) {
            e1.printStackTrace()
            null
        }
        // Message priority: the last email error, else the last password error, else the response
        // message. If that is null too, the raw exception message is used.
        val message = if (result != null) {
            val password = result.errors?.password
            (result.errors?.email?.last()
                ?: if (password != null) password.last() else result.message)
                ?: e.message
        } else {
            e.message
        }
        TipsDialog(this).show {
            content(message.orEmpty())
            // Confirming closes the screen, since the order cannot be shown.
            positive(mBackTag) { finish() }
        }
    }

    /**
     * Turns each PaymentBean into a PaymentModel and checks the first one, so a method is chosen
     * before the user taps.
     */
    override fun onPaymentList(list: List<PaymentBean>) {
        val models: MutableList<PaymentModel> = ArrayList()
        list.forEachIndexed { index, paymentBean ->
            models.add(PaymentModel().apply {
                this.id = paymentBean.id
                this.name = paymentBean.name
                this.payment = paymentBean.payment
                this.icon = paymentBean.icon
                this.checked = index==0
            })
        }
        rvAdapter.setList(models)
        if (models.isEmpty()) rvAdapter.setErrorText("无")
        // Tells the presenter whether any payment method is available.
        mPresenter?.mPaymentEmpty = models.isEmpty()
    }

    override fun onPaymentListError(e: ApiException.RespException) {
        // Set before parsing, so the presenter treats payment as unavailable whatever message
        // results.
        mPresenter?.mPaymentEmpty = true
        val result = try {
            GsonUtils.instance.gson.fromJson(e.message, ApiResponse::class.java)
        } catch (e1: Exception) {
            e1.printStackTrace()
            null
        }
        val message = if (result != null) {
            val password = result.errors?.password
            (result.errors?.email?.last()
                ?: if (password != null) password.last() else result.message)
                ?: e.message
        } else {
            e.message
        }
        // The error is shown in the payment list's place, using the same message priority as
        // onOrderDetailError.
        rvAdapter.setErrorText(message)
    }

    /**
     * The base activity creates the presenter through this call and exposes it as mPresenter,
     * which this code always calls null-safely.
     */
    override fun createPresenter() = OrderDetailPresenter(this)

}
