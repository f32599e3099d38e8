/*
 * Runs the screen where a user picks a billing cycle for one plan, applies a coupon and places an
 * order. initView checks the "id" extra, wires the click handlers and asks the presenter for the
 * plan. onPlan turns each non-null price into a selectable cycle and checks the first one. Every
 * change of cycle or coupon re-runs handleBalance, which recomputes the order summary from the
 * adapter's current item and mCouponBean. Buying may pass through a tip dialog and a plan-change
 * warning before orderSave, while load errors close the screen through showFinishDialog.
 */
package com.pelmelio.ui.shop

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.pelmelio.app.ENV
import com.pelmelio.app.getDp
import com.pelmelio.app.matchTrafficUnlimited
import com.pelmelio.app.spaceView
import com.pelmelio.app.toastError
import com.pelmelio.app.toastWarning
import com.pelmelio.app.toPriceShow
import com.pelmelio.base.BaseActivity
import com.pelmelio.bayun.R
import com.pelmelio.databinding.ActivityPlanConfigBinding
import com.pelmelio.databinding.ViewPlanDetailBinding
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.helper.UserHelper
import com.pelmelio.mvp.contract.PlanConfigContract
import com.pelmelio.mvp.model.PayCycleModel
import com.pelmelio.mvp.model.ShopDetailItemModel
import com.pelmelio.mvp.presenter.PlanConfigPresenter
import com.pelmelio.mvp.request.CheckCouponRequest
import com.pelmelio.mvp.request.OrderSaveRequest
import com.pelmelio.mvp.response.CouponBean
import com.pelmelio.mvp.response.PlanBean
import com.pelmelio.mvp.response.UserConfigBean
import com.pelmelio.net.ApiException
import com.pelmelio.net.ApiResponse
import com.pelmelio.utils.GsonUtils
import com.pelmelio.view.TipsDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PlanConfigActivity : BaseActivity<ActivityPlanConfigBinding, PlanConfigPresenter>(
    ActivityPlanConfigBinding::inflate
), PlanConfigContract.View, View.OnClickListener {
    /**
     * Read lazily from the "id" extra and 0 when the extra is missing, which initView treats as an
     * error before any request is made.
     */
    private val mId by lazy {
        intent.getIntExtra("id", 0)
    }
    @Inject
    lateinit var rvAdapter: PayCycleAdapter
    /**
     * Null until onPlan runs, so showDetail, handleBalance and the detail lookup read it through
     * safe calls.
     */
    private var mPlanBean: PlanBean? = null
    @Inject
    lateinit var mShopDetailAdapter: ShopDetailAdapter
    private var mUserConfigBean: UserConfigBean? = null
    /**
     * Starts as "¥" and is overwritten from the user config in onPlan and handleBalance;
     * showDetail reuses whatever value it last held.
     */
    private var symbol: String = "¥"
    /**
     * Set only by onCheckCoupon and never cleared here, so once accepted a coupon stays in the
     * totals and in every order request until another check replaces it.
     */
    private var mCouponBean: CouponBean? = null
    /**
     * Inflated once on first use and reused by every showDetail call, so listeners and the header
     * and footer set in initDetailLayout persist across openings.
     */
    private val mPlanDetailLayoutBinding by lazy {
        ViewPlanDetailBinding.inflate(
            LayoutInflater.from(
                this
            )
        )
    }

    override fun initStatusBar() {
        // init() must come last because it applies the settings chained before it; keyboardEnable
        // lets ImmersionBar adjust the layout when the keyboard opens over the coupon field.
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            navigationBarDarkIcon(true)
            statusBarView(binding.statusBarView.statusBarBinding.statusBarView)
            keyboardEnable(true)
            init()
        }
    }

    override fun initView() {
        // Returning here skips all wiring and the plan request, so the only way out is the dialog,
        // which finishes the activity.
        if (mId == 0) {
            showFinishDialog("出错了，请稍后再试")
            return
        }
        binding.statusBarView.titleView.text = "配置订阅"
        binding.statusBarView.rightButton.visibility = View.GONE
        binding.statusBarView.backButton.setOnClickListener(this)
        binding.tvPlanDetail.setOnClickListener(this)
        binding.slCheckCoupon.setOnClickListener(this)
        binding.slBuy.setOnClickListener(this)
        initRecyclerView()
        initDetailLayout()
        // The reply arrives in onPlan on success or in onPlanError on failure.
        mPresenter?.plan(mId)
    }

    /**
     * Called once from initView; another call would add a second header and footer to the shared
     * adapter. The balance and detail sections are hidden, so the sheet shows only name, price,
     * period, traffic and the item list.
     */
    private fun initDetailLayout() {
        mPlanDetailLayoutBinding.closeButton.setOnClickListener { collapseDetailSheet(it) }
        mPlanDetailLayoutBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mPlanDetailLayoutBinding.recyclerView.adapter = mShopDetailAdapter
        val headerView = spaceView(0, getDp(12))
        mShopDetailAdapter.addHeaderView(headerView)
        val footerView = spaceView(0, getDp(28))
        mShopDetailAdapter.addFooterView(footerView)
        mPlanDetailLayoutBinding.balanceLayout.visibility = View.GONE
        mPlanDetailLayoutBinding.detailLayout.visibility = View.GONE
    }

    /**
     * Shared by the sheet's close button and the title-bar back button; it only dismisses
     * periodSheet and leaves the screen open.
     */
    private fun collapseDetailSheet(view: View) {
        binding.periodSheet.dismissSheet()
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = rvAdapter
        // Taps are registered on the sl_item child view, so they arrive through the child-click
        // listener and not through an item-click listener.
        rvAdapter.addChildClickViewIds(R.id.sl_item)
        rvAdapter.setOnItemChildClickListener { adapter, view, position ->
            handleRecyclerChildClick(adapter, view, position)
        }
    }

    /**
     * Keeps the selection to one item: it unchecks every checked row and refreshes only those
     * rows, then checks the tapped item and writes it back with setData so its row redraws.
     * Example: with row 0 checked, tapping row 2 refreshes row 0 as unchecked and row 2 as
     * checked, and handleBalance then shows row 2's price.
     */
    private fun handleRecyclerChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = rvAdapter.getItem(position)
        when (view.id) {
            R.id.sl_item -> {
                rvAdapter.data.indices.forEach {
                    if (rvAdapter.data[it].checked) {
                        rvAdapter.data[it].checked = false
                        rvAdapter.notifyItemChanged(it)
                    }
                }
                item.checked = true
                rvAdapter.setData(position, item)
                handleBalance()
            }
        }
    }

    /**
     * Opens the order detail screen with the trade number and a back-button label, then calls
     * onBackPressed to leave this screen.
     */
    override fun onOrderSave(tradeNo: String) {
        val bundle = bundleOf(
            "trade_no" to tradeNo,
            "back_tag" to "返回首页"
        )
        val intent = Intent(this, OrderDetailActivity::class.java).putExtras(bundle)
        startActivity(intent)
        onBackPressed()
    }

    /**
     * e.message is parsed as an ApiResponse JSON body, and a parse failure leaves response null.
     * The message is the last email error, else the last password error, else response.message,
     * else the raw e.message. Example: errors.email ["a","b"] gives "b". The dialog closes the
     * screen.
     */
    override fun onPlanError(e: ApiException.RespException) {
        val response = try {
            GsonUtils.getInstance()
                .getGson()
                .fromJson(e.message, ApiResponse::class.java)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
        val msg = if (response != null) {
            var errorMsg = response.errors?.email?.last()
            if (errorMsg == null) {
                val password = response.errors?.password
                errorMsg = if (password != null) password.last() else response.message
            }
            if (errorMsg == null) {
                errorMsg = e.message
            }
            errorMsg
        } else {
            e.message
        }
        showFinishDialog(msg)
    }

    override fun onCheckCoupon(bean: CouponBean) {
        mCouponBean = bean
        handleBalance()
    }

    /**
     * Cycles are added in a fixed order (month, quarter, half year, year, two years, three years,
     * one-time), skipping null prices. Example: with only year_price and onetime_price set, the
     * grid holds those two entries in that order.
     */
    override fun onPlan(bean: PlanBean, config: UserConfigBean) {
        this.mPlanBean = bean
        this.mUserConfigBean = config
        binding.tvName.text = bean.name.toString()
        binding.tvTraffic.text = matchTrafficUnlimited(bean.transfer_enable)
        symbol = config.currency_symbol ?: "¥"
        rvAdapter.setCurrencySymbol(config.currency_symbol ?: "¥")
        val list = mutableListOf<PayCycleModel>()
        bean.month_price?.let {
            list.add(
                PayCycleModel(
                    it,
                    ENV.DICT.MONTH_PRICE_TEXT,
                    ENV.DICT.MONTH_PRICE_KEY
                )
            )
        }
        bean.quarter_price?.let {
            list.add(
                PayCycleModel(
                    it,
                    ENV.DICT.QUARTER_PRICE_TEXT,
                    ENV.DICT.QUARTER_PRICE_KEY
                )
            )
        }
        bean.half_year_price?.let {
            list.add(
                PayCycleModel(
                    it,
                    ENV.DICT.HALF_YEAR_PRICE_TEXT,
                    ENV.DICT.HALF_YEAR_PRICE_KEY
                )
            )
        }
        bean.year_price?.let {
            list.add(
                PayCycleModel(
                    it,
                    ENV.DICT.YEAR_PRICE_TEXT,
                    ENV.DICT.YEAR_PRICE_KEY
                )
            )
        }
        bean.two_year_price?.let {
            list.add(
                PayCycleModel(
                    it,
                    ENV.DICT.TWO_YEAR_PRICE_TEXT,
                    ENV.DICT.TWO_YEAR_PRICE_KEY
                )
            )
        }
        bean.three_year_price?.let {
            list.add(
                PayCycleModel(
                    it,
                    ENV.DICT.THREE_YEAR_PRICE_TEXT,
                    ENV.DICT.THREE_YEAR_PRICE_KEY
                )
            )
        }
        bean.onetime_price?.let {
            list.add(
                PayCycleModel(
                    it,
                    ENV.DICT.ONETIME_PRICE_TEXT,
                    ENV.DICT.ONETIME_PRICE_KEY
                )
            )
        }
        // With no price at all there is nothing to sell, so the screen closes through the dialog.
        if (list.isEmpty()) {
            showFinishDialog("出错了，请稍后再试")
            return
        }
        // 默认选中第一个付费周期
        val checkedIndices = mutableListOf<Int>()
        // Only index 0 passes the test, so exactly one entry starts checked before the list
        // reaches the adapter.
        list.indices.forEach {
            if (it == 0) {
                checkedIndices.add(it)
            }
        }
        checkedIndices.forEach { index ->
            list[index].checked = true
        }
        rvAdapter.setList(list)
        // Runs right after setList so the summary shows the default cycle's price before any tap.
        handleBalance()
    }

    override fun createPresenter(): PlanConfigPresenter {
        return PlanConfigPresenter(this)
    }

    override fun onClick(v: View?) {
        // Buttons are told apart by comparing view identity with the bound views.
        if (v == binding.statusBarView.backButton) {
            // While binding.periodSheet.isSheetShowing() is true, back collapses the sheet instead of leaving
            // the screen.
            if (binding.periodSheet.isSheetShowing()) {
                collapseDetailSheet(binding.periodSheet)
                return
            }
            onBackPressed()
        } else if (v == binding.tvPlanDetail) {
            // The detail text comes first from the control-data description whose id matches the
            // plan, and otherwise from the plan's own content. It must be a JSON array of
            // ShopDetailItemModel; malformed JSON becomes an empty list and gets the same warning
            // as missing text.
            val config = ConfigHelper.getInstance().getControlData()
            var detail = config?.shop?.description?.firstOrNull {
                it.id == mPlanBean?.id
            }?.content
            if (detail.isNullOrEmpty()) {
                detail = mPlanBean?.content
            }
            if (detail.isNullOrEmpty()) {
                toastWarning("暂无详情")
                return
            }
            val mShopDetailList = try {
                Gson().fromJson<MutableList<ShopDetailItemModel>>(
                    detail,
                    object : TypeToken<MutableList<ShopDetailItemModel>>() {}.type
                )
            } catch (e: Exception) {
                mutableListOf()
            }
            if (mShopDetailList.isEmpty()) {
                toastWarning("暂无详情")
                return
            }
            showDetail(mShopDetailList)
        } else if (v == binding.slCheckCoupon) {
            // Empty input is rejected before any request. The code is sent with mId, and an
            // accepted coupon comes back through onCheckCoupon.
            val coupon = binding.etCoupon.editableText.toString()
            if (coupon.isEmpty()) {
                toastError("请先输入优惠券")
                return
            }
            mPresenter?.checkCoupon(CheckCouponRequest().apply {
                code = coupon
                plan_id = mId
            })
        } else if (v == binding.slBuy) {
            val controlData = ConfigHelper.getInstance().getControlData()
            val buyTip = controlData?.buyTip
            // The tip appears only when show is true and both title and content are non-empty.
            // Only the content is displayed, and "继续" continues into confirmBuy; otherwise the
            // purchase goes straight on.
            if (buyTip?.show == true && !buyTip.title.isNullOrEmpty() && !buyTip.content.isNullOrEmpty()) {
                TipsDialog(this).show {
                    content(buyTip.content.orEmpty())
                    positive("继续") { confirmBuy() }
                }
            } else {
                confirmBuy()
            }
        }
    }

    /**
     * Recomputes the summary from the selected cycle and the held coupon. Type 1 subtracts the
     * coupon value as a fixed amount; type 2 takes that percentage of the price, truncated to Int.
     * Example: price 1999 with a type 2 coupon of value 15 gives 1999 × 0.15 = 299.85, so 299, and
     * a total of 1700. Any other type leaves the discount at 0 while still showing the coupon row.
     */
    private fun handleBalance() {
        val model = rvAdapter.currentItem()
        symbol = mUserConfigBean?.currency_symbol ?: "¥"
        val currency = mUserConfigBean?.currency ?: "CNY"
        val price = model?.price ?: 0
        binding.tvTotalPlan.text = "${mPlanBean?.name} x ${model?.cycle}"
        binding.tvTotalPlanBalance.text = symbol + toPriceShow(price)
        // The coupon row is hidden on every call and shown again only while a coupon is held.
        binding.slTotalCoupon.visibility = View.GONE
        var coupon = 0
        if (this.mCouponBean != null) {
            // 1 为金额优惠券，2 为比例优惠券（百分比）
            binding.slTotalCoupon.visibility = View.VISIBLE
            binding.tvTotalCouponName.text = this.mCouponBean?.name
            when (this.mCouponBean?.type) {
                1 -> coupon = this.mCouponBean?.value ?: 0
                2 -> coupon = (price * ((this.mCouponBean?.value ?: 0).toDouble() / 100)).toInt()
            }
            binding.tvTotalCouponBalance.text = "- $symbol${toPriceShow(coupon)}"
        }
        binding.tvTotalBalance.text = "$symbol ${toPriceShow(price - coupon)} $currency"
    }

    /**
     * Fee and period come from the first non-null price in the same order that onPlan uses, which
     * is the default cycle, not the one currently selected. If every price is null, both stay
     * empty strings.
     */
    private fun showDetail(list: MutableList<ShopDetailItemModel>) {
        var fee = ""
        var payPeriod = ""
        when {
            mPlanBean?.month_price != null -> {
                fee =
                    toPriceShow(mPlanBean?.month_price)
                payPeriod = ENV.DICT.MONTH_PRICE_TEXT
            }
            mPlanBean?.quarter_price != null -> {
                fee =
                    toPriceShow(mPlanBean?.quarter_price)
                payPeriod = ENV.DICT.QUARTER_PRICE_TEXT
            }
            mPlanBean?.half_year_price != null -> {
                fee =
                    toPriceShow(mPlanBean?.half_year_price)
                payPeriod = ENV.DICT.HALF_YEAR_PRICE_TEXT
            }
            mPlanBean?.year_price != null -> {
                fee =
                    toPriceShow(mPlanBean?.year_price)
                payPeriod = ENV.DICT.YEAR_PRICE_TEXT
            }
            mPlanBean?.two_year_price != null -> {
                fee =
                    toPriceShow(mPlanBean?.two_year_price)
                payPeriod = ENV.DICT.TWO_YEAR_PRICE_TEXT
            }
            mPlanBean?.three_year_price != null -> {
                fee =
                    toPriceShow(mPlanBean?.three_year_price)
                payPeriod = ENV.DICT.THREE_YEAR_PRICE_TEXT
            }
            mPlanBean?.onetime_price != null -> {
                fee =
                    toPriceShow(mPlanBean?.onetime_price)
                payPeriod = ENV.DICT.ONETIME_PRICE_TEXT
            }
        }
        mPlanDetailLayoutBinding.nameView.text = mPlanBean?.name
        mPlanDetailLayoutBinding.balanceView.text = "$symbol $fee"
        mPlanDetailLayoutBinding.typeView.text = payPeriod
        mPlanDetailLayoutBinding.trafficView.text = matchTrafficUnlimited(mPlanBean?.transfer_enable)
        mShopDetailAdapter.setList(list)
        // The sheet is closed again by its close button or the title-bar back button.
        binding.periodSheet.showWithSheetView(mPlanDetailLayoutBinding.root)
    }

    /**
     * When the user info holds a plan_id different from mId, the order is sent only after the user
     * confirms that the new subscription replaces the current one. With no plan_id or the same
     * plan, it is sent at once. Both requests carry the selected cycle's key, mId and the held
     * coupon's code.
     */
    private fun confirmBuy() {
        val info = UserHelper.getInstance().getInfo()
        val id = info?.plan_id
        if (id != null) {
            if (id != mId) {
                TipsDialog(this).show {
                    content("请注意，变更订阅会导致当前订阅被新订阅覆盖。")
                    positive("继续") {
                        mPresenter?.orderSave(OrderSaveRequest().apply {
                            this.period = rvAdapter.currentItem()?.cycleKey
                            plan_id = mId
                            this@PlanConfigActivity.mCouponBean?.let {
                                coupon_code = it.code
                            }
                        })
                    }
                }
                return
            }
        }
        mPresenter?.orderSave(OrderSaveRequest().apply {
            this.period = rvAdapter.currentItem()?.cycleKey
            plan_id = mId
            this@PlanConfigActivity.mCouponBean?.let {
                coupon_code = it.code
            }
        })
    }

    /**
     * The dialog has only a positive button and that button finishes the activity; a null msg is
     * shown as empty content.
     */
    private fun showFinishDialog(msg: String?) {
        TipsDialog(this).show {
            content(msg.orEmpty())
            positive { finish() }
            hideNegative()
        }
    }
}
