/*
 * Renders the account page: the current subscription with its traffic bar and expiry text, the
 * balance and commission figures, and rows that open other screens. Data arrives through the
 * MinePresenter callbacks onInfo, onStat and onSub. initView first shows any cached subscription
 * from UserHelper, and onResume asks the presenter for fresh data each time. The fields keep the
 * latest onInfo values and SubBean so that click handlers can pass them on as extras. When the
 * control data has a non-empty crispId, onInfo and onSub also push user and session values to
 * Crisp. A traffic reset runs from the confirm dialog to orderSave, and then onOrderSave opens the
 * order detail screen.
 */
package com.pelmelio.ui.mine

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.core.os.bundleOf
import com.gyf.immersionbar.ktx.statusBarHeight
import com.pelmelio.app.ENV
import com.pelmelio.app.avatarUrl
import com.pelmelio.app.dateFormat
import com.pelmelio.app.flowAutoShow
import com.pelmelio.app.getAsColor
import com.pelmelio.app.setParams
import com.pelmelio.app.toPriceShow
import com.pelmelio.base.BaseFragment
import com.pelmelio.bayun.R
import com.pelmelio.databinding.FragmentMineBinding
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.helper.UserHelper
import com.pelmelio.mvp.contract.MineContract
import com.pelmelio.mvp.presenter.MinePresenter
import com.pelmelio.mvp.request.OrderSaveRequest
import com.pelmelio.mvp.response.InfoBean
import com.pelmelio.mvp.response.SubBean
import com.pelmelio.mvp.response.UserConfigBean
import com.pelmelio.ui.shop.OrderDetailActivity
import com.pelmelio.ui.shop.PlanConfigActivity
import com.pelmelio.utils.DateUtils
import com.pelmelio.view.TipsDialog
import im.crisp.client.ChatActivity
import im.crisp.client.Crisp

class MineFragment : BaseFragment<FragmentMineBinding, MinePresenter>(FragmentMineBinding::inflate),
    MineContract.View {

    /**
     * These defaults stay in place until the first onInfo, so openWallet and openInvite send
     * "0.00" and "CNY" if they are tapped before that.
     */
    private var mBalance = "0.00"
    private var mCurrency = "CNY"
    private var mSymbol = "¥"
    private var mRemindExpire = 0
    private var mRemindTraffic = 0
    private var mTgGroup = ""

    /**
     * Set only by onSub and read for plan_id by openPlanConfig and confirmTrafficReset; while it
     * is null those extras carry a null plan_id.
     */
    private var mSubBean: SubBean? = null
    /**
     * Assigned by the host; when it is unset, tapping the no-plan row does nothing.
     */
    var toShop: (() -> Unit)? = null

    override fun initView() {
        binding.statusBarView.statusBarView.setParams(h = statusBarHeight)
        binding.slPlanNone.setOnClickListener { openShop(it) }
        binding.slRenew.setOnClickListener { openPlanConfig(it) }
        binding.slResetTraffic.setOnClickListener { confirmTrafficReset(it) }
        binding.llOrder.setOnClickListener { openOrderList(it) }
        binding.llPurse.setOnClickListener { openWallet(it) }
        binding.llInvite.setOnClickListener { openInvite(it) }
        binding.llKefu.setOnClickListener { openChat() }
        binding.llTicket.setOnClickListener { openTicket(it) }
        binding.llFlow.setOnClickListener { openTrafficLog(it) }
        binding.llSetting.setOnClickListener { openSettings(it) }
        binding.slLogout.setOnClickListener { confirmLogout(it) }
        initRefreshLayout(binding.refreshLayout)
        binding.refreshLayout.isRefreshing = true

        //1、配置了客服 ID 时：显示客服中心入口
        val crispId = ConfigHelper.instance.getControlData()?.crispId
        binding.llKefu.visibility = if (!crispId.isNullOrEmpty()) View.VISIBLE else View.GONE

        //2、未关闭流量明细时：显示流量明细入口
        val isShow = ConfigHelper.instance.getControlData()?.trafficLogShow
        // A missing control entry or a null trafficLogShow keeps the row visible, so only an
        // explicit false hides it.
        binding.llFlow.visibility = if (isShow ?: true) View.VISIBLE else View.GONE

        //3、显示订阅
        UserHelper.instance.getSub()?.let {
            onSub(it)
        }
    }

    override fun fetchData() {
        // onResume also calls userConfig, so on the first display both paths may request it.
        mPresenter?.userConfig()
    }

    private fun openInvite(v: View) {
        mActivity?.let {
            val bundle = bundleOf(
                Pair("balance_unit", mCurrency)
            )
            it.startActivity(Intent(it, InviteActivity::class.java).putExtras(bundle))
        }
    }

    private fun openWallet(v: View) {
        mActivity?.let {
            val bundle = bundleOf(
                Pair("balance", mBalance),
                Pair("balance_unit", mCurrency),
            )
            it.startActivity(Intent(it, WalletActivity::class.java).putExtras(bundle))
        }
    }

    private fun openSettings(v: View) {
        mActivity?.let {
            val bundle = bundleOf(
                Pair("remind_expire", mRemindExpire),
                Pair("remind_traffic", mRemindTraffic),
                Pair("tg_group", mTgGroup),
            )
            it.startActivity(Intent(it, SettingActivity::class.java).putExtras(bundle))
        }
    }

    /**
     * The renew row can only be tapped after onSub has made it visible, which happens only for an
     * expired plan.
     */
    private fun openPlanConfig(v: View) {
        mActivity?.let {
            val bundle = bundleOf(
                Pair("id", mSubBean?.plan_id),
            )
            it.startActivity(Intent(it, PlanConfigActivity::class.java).putExtras(bundle))
        }
    }

    private fun openTicket(v: View) {
        mActivity?.let {
            val bundle = bundleOf()
            it.startActivity(Intent(it, TicketActivity::class.java).putExtras(bundle))
        }
    }

    private fun openChat() {
        mActivity?.let {
            val bundle = bundleOf()
            it.startActivity(Intent(it, ChatActivity::class.java).putExtras(bundle))
        }
    }

    private fun openTrafficLog(v: View) {
        mActivity?.let {
            val bundle = bundleOf()
            it.startActivity(Intent(it, TrafficLogActivity::class.java).putExtras(bundle))
        }
    }

    private fun openOrderList(v: View) {
        mActivity?.let {
            val bundle = bundleOf()
            it.startActivity(Intent(it, OrderListActivity::class.java).putExtras(bundle))
        }
    }

    private fun openShop(v: View) {
        toShop?.invoke()
    }

    override fun createPresenter() = MinePresenter(this)

    /**
     * Caches balance, currency, symbol, reminder settings and discussion link for the click
     * handlers; null config or reminder values fall back to "CNY", "¥", 0 and an empty string.
     */
    override fun onInfo(info: InfoBean, config: UserConfigBean) {
        val balance = info.balance.toPriceShow()
        val commission_balance = info.commission_balance.toPriceShow()

        mBalance = balance
        mCurrency = config.currency ?: "CNY"
        mSymbol = config.currency_symbol ?: "¥"
        mRemindExpire = info.remind_expire ?: 0
        mRemindTraffic = info.remind_traffic ?: 0
        mTgGroup = config.telegram_discuss_link ?: ""

        binding.tvPurse.text = "余额 $mSymbol $balance"
        binding.tvInvite.text = "佣金 $mSymbol $commission_balance"

        val controlData = ConfigHelper.instance.getControlData()
        val crispId = controlData?.crispId
        //启动客服中心时，才初始化以下参数
        if (crispId.isNullOrEmpty()) {
            return
        }
        //用户余额
        Crisp.setSessionString("Balance", info.balance.toPriceShow())
    }

    /**
     * Both badges are hidden first, so a list of any size other than three leaves them hidden.
     * Index 0 counts unpaid orders and index 1 counts open tickets; the third entry is not read.
     */
    override fun onStat(list: MutableList<Int>) {
        binding.viewOrderBadge.visibility = View.GONE
        binding.viewTicketBadge.visibility = View.GONE
        if (list.size == 3) {
            val unpaidOrders = list[0]
            if (unpaidOrders > 0) {
                binding.viewOrderBadge.visibility = View.VISIBLE
            }
            val openTickets = list[1]
            if (openTickets > 0) {
                binding.viewTicketBadge.visibility = View.VISIBLE
            }
        }
    }

    override fun onSub(bean: SubBean) {
        mSubBean = bean

        binding.tvEmail.text = bean.email
        // A subscription without plan_id shows only the no-plan row and returns early, so neither
        // the traffic view nor Crisp is updated.
        if (bean.plan_id == null) {
            binding.slPlan.visibility = View.GONE
            binding.slPlanNone.visibility = View.VISIBLE
            return
        }
        binding.slPlan.visibility = View.VISIBLE
        binding.slPlanNone.visibility = View.GONE
        // The renew and reset rows start hidden on every call and are shown again below only when
        // their conditions hold.
        binding.slRenew.visibility = View.GONE
        binding.slResetTraffic.visibility = View.GONE
        binding.tvPlanName.text = bean.plan?.name ?: ""
        val total = bean.transfer_enable ?: 0L
        // Used traffic is the sum of download (d) and upload (u), with a missing value counted as
        // 0.
        val used = (bean.d ?: 0L) + (bean.u ?: 0L)
        var progress = 0
        //总流量为 0 时进度保持为 0
        try {
            // This is Long integer division, so 8 GB used of 10 GB gives 800/10 = 80. A total of 0
            // throws ArithmeticException, which is caught, and progress stays 0.
            progress = (100 * used / total).toInt()
        } catch (e: ArithmeticException) {
        }
        if (bean.expired_at == null) {
            //无限期
            binding.tvPlanExpire.apply {
                text = "该订阅长期有效"
                setTextColor(getAsColor(R.color.black_6))
                typeface = Typeface.DEFAULT
            }
        } else {
            val expired = bean.expired_at
            val expiredDate = DateUtils.format(expired * 1000, "yyyy/MM/dd")
            val expiredTimeMillis = expired * 1000 - DateUtils.currentTimeMillis()
            // A null or non-positive reset_day counts as "today", but the hint text below is empty
            // when reset_day is null.
            val resetToday = (bean.reset_day ?: 0L) <= 0L
            val restTrafficText = if (resetToday) "已在今日" else "将在 ${bean.reset_day} 日后"
            val trafficTips = if (bean.reset_day == null) {
                ""
            } else {
                "已用流量${restTrafficText}重置"
            }
            // Whole remaining days are truncated and then one is added, so 36 hours left shows 2
            // days.
            val restDay = (expiredTimeMillis / (1000 * 60 * 60 * 24)).toInt() + 1
            binding.tvPlanExpire.apply {
                if (expiredTimeMillis > 0) {
                    text = "于 $expiredDate 到期，距离到期还有 $restDay 天。$trafficTips"
                    setTextColor(getAsColor(R.color.black_6))
                    typeface = Typeface.DEFAULT
                    // The reset offer needs an unexpired plan, usage of at least 80% and a plan
                    // with a reset_price.
                    if (progress >= 80 && bean.plan?.reset_price != null) {
                        binding.slResetTraffic.visibility = View.VISIBLE
                    }
                } else {
                    text = "已过期"
                    setTextColor(Color.RED)
                    typeface = Typeface.DEFAULT_BOLD
                    // Renewal is offered only for an expired plan whose renew flag equals 1.
                    if (bean.plan?.renew == 1) {
                        binding.slRenew.visibility = View.VISIBLE
                    }
                }
            }
        }
        val totalText = "总计 ${total.toDouble().flowAutoShow()}"
        val trafficUnlimited = ConfigHelper.instance.getControlData()?.trafficUnlimited
        // The configured unlimited value is compared with the plan's own transfer_enable, not the
        // subscription's, to show "∞"; a missing limit shows the total.
        val unitText = when (bean.plan?.transfer_enable) {
            null -> {
                totalText
            }
            trafficUnlimited?.value -> {
                "∞"
            }
            else -> {
                totalText
            }
        }
        binding.tvFlow.text = "已用 ${used.toDouble().flowAutoShow()} / ${unitText}"
        // Below 80 the bar is green, from 80 to 99 it is yellow, and 100 or more is red, including
        // usage beyond the total.
        when {
            progress < 80 -> {
                binding.progress.setIndicatorColor(getAsColor(R.color.greed_82b))
            }

            progress in 80..99 -> {
                binding.progress.setIndicatorColor(getAsColor(R.color.yellow_fb1))
            }

            else -> {
                binding.progress.setIndicatorColor(getAsColor(R.color.red_e04))
            }
        }
        binding.progress.setProgressCompat(progress, true)

        val crispId = ConfigHelper.instance.getControlData()?.crispId

        //启动客服中心时，才初始化以下参数
        if (crispId.isNullOrEmpty()) {
            return
        }
        //用户email
        Crisp.setTokenID(bean.email ?: "")
        //用户email
        Crisp.setUserEmail(bean.email ?: "")
        //用户昵称
        Crisp.setUserNickname("apk-" + (bean.email ?: "").substringBefore("@"))
        //用户头像
        Crisp.setUserAvatar(avatarUrl(bean.email ?: ""))
        //会话数据-当前套餐
        Crisp.setSessionString("Plan", bean.plan?.name.toString())
        //会话数据-到期时间
        Crisp.setSessionString("ExpireTime", dateFormat((bean.expired_at ?: 0L) * 1000))
        //会话数据-已用流量
        Crisp.setSessionString("UsedTraffic", used.toDouble().flowAutoShow())
        //会话数据-总流量
        Crisp.setSessionString("AllTraffic", total.toDouble().flowAutoShow())
    }

    /**
     * Called after the orderSave that confirmTrafficReset starts; it opens the order detail screen
     * for the returned trade number.
     */
    override fun onOrderSave(tradeNo: String) {
        mActivity?.let {
            val bundle = bundleOf(
                Pair("trade_no", tradeNo)
            )
            it.startActivity(Intent(it, OrderDetailActivity::class.java).putExtras(bundle))
        }
    }

    private fun confirmLogout(v: View) {
        // The non-null assertion throws if the fragment is not attached to an activity when the
        // row is tapped.
        TipsDialog(mActivity!!).show {
            title("温馨提示")
            content("是否确认退出登录？")
            positive {
                toLogin()
            }
        }
    }

    private fun confirmTrafficReset(v: View) {
        TipsDialog(mActivity!!).show {
            title("确认重置当前已用流量？")
            content("点击「确认」将会跳转到收银台，支付订单后系统将会清空您当月已使用流量。")
            positive("确认") {
                mPresenter?.apply {
                    val orderSaveRequest = OrderSaveRequest()
                    orderSaveRequest.apply {
                        // The order uses the reset price key as its period together with the
                        // cached plan_id, so it buys a traffic reset rather than a plan period.
                        period = ENV.DICT.RESET_PRICE_KEY
                        plan_id = mSubBean?.plan_id
                    }
                    orderSave(orderSaveRequest)
                }
            }
        }
    }

    override fun onResume() {
        // stat, userConfig and getSub run on every resume, so badges, balance and subscription
        // refresh after returning from any screen opened here.
        super.onResume()
        mPresenter?.stat()
        mPresenter?.userConfig()
        mPresenter?.getSub()
    }
}
