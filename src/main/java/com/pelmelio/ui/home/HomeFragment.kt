/*
 * Runs the home screen of a Clash-based proxy client. It shows whether the service is running,
 * which node and tunnel mode are active, and displays notice banners and queued notice dialogs.
 * User actions and lifecycle events are passed to HomePresenter, and the results come back through
 * the HomeContract.View callbacks. A broadcast receiver is registered in initView and removed in
 * onDestroyView; it turns service events into a UI redraw and profile events into a new clashInfo
 * request. changeConnectUi reads presenter.clashRunning each time it runs and switches the connect
 * button, state text, chronometer and scrolling map between the two states.
 */
package com.pelmelio.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.SystemClock
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View

import androidx.core.os.bundleOf

import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import com.github.kr328.clash.common.compat.fromHtmlCompat
import com.github.kr328.clash.common.constants.Intents
import com.github.kr328.clash.common.constants.Permissions
import com.github.kr328.clash.core.model.ProxyGroup
import com.github.kr328.clash.core.model.TunnelState
import com.gyf.immersionbar.ktx.statusBarHeight
import com.pelmelio.app.MyApp
import com.pelmelio.app.getAsColor
import com.pelmelio.app.getDp
import com.pelmelio.app.openBrowserUrl
import com.pelmelio.app.removeLinksUnderline
import com.pelmelio.app.setParams
import com.pelmelio.app.toastSuccess
import com.pelmelio.base.BaseFragment
import com.pelmelio.bayun.R
import com.pelmelio.databinding.FragmentHomeBinding
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.mvp.contract.HomeContract
import com.pelmelio.mvp.model.HomeBannerModel
import com.pelmelio.mvp.presenter.HomePresenter
import com.pelmelio.mvp.response.ConfigBean
import com.pelmelio.mvp.response.ControlBean
import com.pelmelio.mvp.response.NoticeBean
import com.pelmelio.net.ApiException
import com.pelmelio.ui.node.NodeActivity
import com.pelmelio.utils.DialogQueueUtils
import com.pelmelio.utils.icon
import com.pelmelio.utils.stopClashService
import com.pelmelio.view.TipsDialog
import com.youth.banner.config.BannerConfig
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator

import im.crisp.client.Crisp

import com.github.gzuliyujiang.wheelpicker.OptionPicker

class HomeFragment : BaseFragment<FragmentHomeBinding, HomePresenter>(FragmentHomeBinding::inflate),
    HomeContract.View, View.OnClickListener {

    /**
     * Records whether the chronometer is counting, so that repeated changeConnectUi calls while
     * connected do not restart the elapsed time.
     */
    private var mChronometerStarted = false

    /**
     * Set only when initNav accepts the config (show true and a non-empty list); a click on ivNav
     * does nothing while it is null.
     */
    private var mHomeNavBean: ControlBean.HomeNavBean? = null

    /**
     * Last mode reported through onClashMode. It is null before the first report, which makes
     * selectMode preselect index 0.
     */
    private var mMode: TunnelState.Mode? = null

    private val mDialogQueueUtils: DialogQueueUtils by lazy { DialogQueueUtils() }

    /**
     * Adds an SVG decoder so that node icons from now.icon() can be SVG files. Because the builder
     * is lazy, mActivity must be non-null when onClashInfo first uses it.
     */
    private val mImageLoader: ImageLoader by lazy {
        ImageLoader.Builder(mActivity!!)
            .components {
                add(SvgDecoder.Factory())
            }.build()
    }

    /**
     * Start, stop and recreate events only redraw from clashRunning. Profile and override events
     * ask the presenter for clashInfo, which leads to onClashInfo and then to a mode query.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                Intents.ACTION_CLASH_STARTED,
                Intents.ACTION_CLASH_STOPPED,
                Intents.ACTION_SERVICE_RECREATED -> changeConnectUi()
                Intents.ACTION_PROFILE_LOADED,
                Intents.ACTION_PROFILE_CHANGED,
                Intents.ACTION_OVERRIDE_CHANGED,
                Intents.ACTION_PROFILE_UPDATE_COMPLETED,
                Intents.ACTION_PROFILE_UPDATE_FAILED -> mPresenter?.clashInfo()
            }
        }
    }

    override fun initView() {
        // The answer arrives in availability(), which passes the negated flag on to getSub.
        mPresenter?.availability()

        binding.statusBarView.statusBarView.setParams(h = statusBarHeight)

        binding.psv.setImageId(R.drawable.ic_service_map)

        binding.ivNav.setOnClickListener(this)
        binding.tvAppName.setOnClickListener(this)
        binding.tvMode.setOnClickListener(this)
        binding.slConnect.setOnClickListener(this)
        binding.llNode.setOnClickListener(this)

        // Setting the base to the current time makes the chronometer read zero until
        // changeConnectUi starts it.
        binding.chronometer.base = SystemClock.elapsedRealtime()

        // The banner stays hidden until onNotice produces at least one visible model.
        binding.slBanner.visibility = View.GONE

        mPresenter?.notice()

        // Both header items start hidden, and the control data below makes one of them visible. If
        // controlData is null, both stay hidden.
        binding.ivNav.visibility = View.GONE
        binding.tvAppName.visibility = View.GONE

        ConfigHelper.getInstance().controlData?.let {
            it.crispId?.let { id ->
                if (id.isNotEmpty()) {
                    Crisp.configure(MyApp.context, id)
                }
            }
            it.homeNav?.let {
                initNav(it)
            } ?: run {
                binding.tvAppName.visibility = View.VISIBLE
            }
            // Only entries with show == true are queued. show() still runs whenever the list is
            // non-empty, even if no entry was queued.
            it.noticeList?.let {
                if (it.isNotEmpty()) {
                    it.forEach {
                        if (it.show == true) {
                            mDialogQueueUtils.add(HomeNoticeDialog(mActivity!!, it))
                        }
                    }
                    mDialogQueueUtils.show(mActivity)
                }
            }
        }

        mActivity?.let {
            // Limiting delivery to senders that hold RECEIVE_SELF_BROADCASTS restricts who can
            // reach this receiver. Each registration here is matched by the unregister in
            // onDestroyView.
            it.registerReceiver(receiver, IntentFilter().apply {
                addAction(Intents.ACTION_CLASH_STARTED)
                addAction(Intents.ACTION_CLASH_STOPPED)
                addAction(Intents.ACTION_PROFILE_LOADED)
                addAction(Intents.ACTION_PROFILE_CHANGED)
                addAction(Intents.ACTION_OVERRIDE_CHANGED)
                addAction(Intents.ACTION_SERVICE_RECREATED)
                addAction(Intents.ACTION_PROFILE_UPDATE_COMPLETED)
                addAction(Intents.ACTION_PROFILE_UPDATE_FAILED)
            }, Permissions.RECEIVE_SELF_BROADCASTS, null)
        }

        // The service may already be running before any broadcast arrives, so the first state is
        // read directly.
        changeConnectUi()
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.ivNav -> {
                mHomeNavBean ?: return
                // The var is copied to a local value before the dialog lambda uses it.
                val navBean = mHomeNavBean
                HomeNavDialog(mActivity!!)
                    .show { it.setList(navBean?.list) }
            }
            binding.tvAppName -> {
                // The result opens a URL: onConfig handles success and onConfigError handles
                // failure.
                mPresenter?.config()
            }
            binding.slConnect -> {
                // clashRunning is read at click time, so the same button either stops the service
                // or asks the presenter to start it.
                if (mPresenter!!.clashRunning) {
                    mActivity?.stopClashService()
                }  else {
                    mPresenter?.startClash()
                }
            }
            binding.tvMode -> {
                selectMode()
            }
            binding.llNode -> {
                mActivity?.let { it.startActivity(Intent(it, NodeActivity::class.java).putExtras(bundleOf())) }
            }
        }
    }

    override fun availability(available: Boolean) {
        // When available is false, getSub receives true, and the reverse.
        mPresenter?.getSub(!available)
    }

    override fun onChangeMode() {
        mPresenter?.clashMode()
    }

    override fun onClashInfo(group: ProxyGroup, now: String) {
        changeConnectUi()

        // Showing the node row here reverses the INVISIBLE state that changeConnectUi sets while
        // disconnected.
        binding.llNode.visibility = View.VISIBLE
        binding.tvNodeName.text = now
        // ic_un covers both the loading and the failure case, and the icon is cropped to a circle.
        val request = ImageRequest.Builder(binding.ivNode.context)
            .data(now.icon())
            .target(binding.ivNode)
            .crossfade(true)
            .error(R.drawable.ic_un)
            .placeholder(R.drawable.ic_un)
            .transformations(CircleCropTransformation())
            .build()
        mImageLoader.enqueue(request)

        // Querying the mode after each node update keeps the node and mode labels refreshed
        // together.
        mPresenter?.clashMode()
    }

    override fun onClashMode(mode: TunnelState.Mode) {
        mMode = mode

        binding.tvMode.visibility = View.VISIBLE
        // Each of the four modes has a label here, even though selectMode offers only two choices.
        binding.tvMode.text = when (mode) {
            TunnelState.Mode.Direct -> "直连模式"
            TunnelState.Mode.Global -> "全局模式"
            TunnelState.Mode.Rule -> "智能模式"
            TunnelState.Mode.Script -> "脚本模式"
        }
    }

    override fun onConfig(bean: ConfigBean) {
        mActivity?.let {
            // The URL comes from the first non-null of bean.app_url, the configured appUrl and
            // baseUrl.
            openBrowserUrl(it, bean.app_url ?: ConfigHelper.getInstance().appUrl ?: ConfigHelper.getInstance().baseUrl)
        }
    }

    override fun onConfigError(e: ApiException.RespException) {
        mActivity?.let {
            // The error path skips the response and starts the fallback chain at appUrl.
            openBrowserUrl(it, ConfigHelper.getInstance().appUrl ?: ConfigHelper.getInstance().baseUrl)
        }
    }

    override fun onDestroyView() {
        // Teardown happens before super.onDestroyView(): scrolling stops, queued dialogs are
        // dropped, and the receiver is removed. The chronometer goes with the view, so the next
        // view's one starts again.
        mChronometerStarted = false
        binding.psv.stopScroll()
        mDialogQueueUtils.clear()
        mActivity?.unregisterReceiver(receiver)

        super.onDestroyView()
    }

    override fun onNotice(list: MutableList<NoticeBean>) {
        if (list.isEmpty()) {
            return
        }

        val models: MutableList<HomeBannerModel> = mutableListOf()
        for (item in list) {
            // Here show is an integer flag, unlike the Boolean on control notices. Null tags count
            // as not hidden. For example, show=1 with tags null is kept, show=1 with tags
            // "a,MTHIDE" is dropped, and show=0 is dropped.
            val isShow = item.show == 1 && (item.tags?.contains("MTHIDE") != true)
            if (isShow) {
                models.add(HomeBannerModel().apply {
                    id = item.id
                    title = item.title
                    content = item.content
                    imgUrl = item.img_url
                    time = item.created_at
                })
            }
        }
        // An empty filtered list leaves the banner hidden, as set in initView.
        if (models.isEmpty()) {
            return
        }

        binding.slBanner.visibility = View.VISIBLE
        // Binding the banner to the activity lifecycle lets it manage its auto-play. The indicator
        // sits on the right with a 10dp bottom margin.
        binding.bannerView.addBannerLifecycleObserver(mActivity).setAdapter(HomeBannerAdapter(models))
            .setIndicator(CircleIndicator(mActivity))
            .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
            .setIndicatorWidth(BannerConfig.INDICATOR_NORMAL_WIDTH, BannerConfig.INDICATOR_NORMAL_WIDTH)
            .setIndicatorMargins(IndicatorConfig.Margins(0, 0,
                BannerConfig.INDICATOR_MARGIN, getDp(10)))
            .setOnBannerListener { data, position ->
                onBannerClick(data, position)
            }
    }

    override fun onNoticeError(e: ApiException.RespException) {
        binding.slBanner.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()

        // Scrolling stops on every pause, and onResume restarts it only when the service is
        // running.
        binding.psv.stopScroll()
    }

    override fun onQuickLoginUrl(url: String) {
        mActivity?.let {
            openBrowserUrl(it, url)
        }
    }

    override fun onResume() {
        super.onResume()

        if (mPresenter!!.clashRunning) {
            binding.psv.startScroll()
        }
        // Each resume re-checks the subscription and refreshes node info, which also refreshes the
        // mode.
        mPresenter?.checkSub()
        mPresenter?.clashInfo()
    }

    override fun createPresenter(): HomePresenter {
        return HomePresenter(this)
    }

    private fun changeConnectUi() {
        if (mPresenter!!.clashRunning) {
            binding.slConnectShadow.setLayoutBackground(getAsColor(R.color.trans_1a047))
            binding.slConnect.setLayoutBackground(getAsColor(R.color.blue_677))
            binding.ivConnect.imageTintList = ColorStateList.valueOf(getAsColor(R.color.white))
            binding.tvConnect.setTextColor(getAsColor(R.color.white))
            binding.tvConnect.text = "点击断开"
            binding.tvState.setTextColor(getAsColor(R.color.blue_677))
            binding.tvState.text = "已连接"

            // The base is reset only on the first start, so later calls while connected keep
            // counting. For example, a resume ten minutes in still shows 10:00 and onward.
            if (!mChronometerStarted) {
                binding.chronometer.base = SystemClock.elapsedRealtime()
                binding.chronometer.start()
                mChronometerStarted = true
            }

            binding.psv.startScroll()
        } else {
            binding.slConnectShadow.setLayoutBackground(getAsColor(R.color.trans_7aced))
            binding.slConnect.setLayoutBackground(getAsColor(R.color.white))
            binding.ivConnect.imageTintList = ColorStateList.valueOf(getAsColor(R.color.blue_677))
            binding.tvConnect.setTextColor(getAsColor(R.color.black))
            binding.tvConnect.text = "点击连接"
            binding.tvState.setTextColor(getAsColor(R.color.black_90a))
            binding.tvState.text = "未连接"
            // The mode label is GONE, while the node row is INVISIBLE and so keeps its layout
            // space.
            binding.tvMode.visibility = View.GONE
            binding.llNode.visibility = View.INVISIBLE

            if (mChronometerStarted) {
                // Resetting the base on stop makes a later reconnect count from zero.
                binding.chronometer.base = SystemClock.elapsedRealtime()
                binding.chronometer.stop()
                mChronometerStarted = false
            }

            binding.psv.stopScroll()
        }
    }

    private fun onBannerClick(data: Any?, position: Int) {
        // Banner items that are not HomeBannerModel are ignored.
        if (data !is HomeBannerModel) {
            return
        }
        TipsDialog(mActivity!!).show {
            title(data.title ?: "")
            // The content is parsed as HTML, and its links are clickable, selectable, coloured and
            // drawn without underline.
            binding.contentText.apply {
                text = (data.content ?: "").fromHtmlCompat()
                setTextIsSelectable(true)
                movementMethod = LinkMovementMethod.getInstance()
                setLinkTextColor(getAsColor(R.color.blue_677))
                gravity = Gravity.START
                removeLinksUnderline(this)
            }
            positive("好的")
            hideNegative()
        }
    }

    private fun initNav(navBean: ControlBean.HomeNavBean) {
        // The nav icon replaces the app name only when show is true and the list has entries; any
        // other combination falls through to showing the app name.
        if (navBean.show == true) {
            if (!navBean.list.isNullOrEmpty()) {
                binding.ivNav.visibility = View.VISIBLE
                binding.tvAppName.visibility = View.GONE
                mHomeNavBean = navBean
                return
            }
        }
        binding.ivNav.visibility = View.GONE
        binding.tvAppName.visibility = View.VISIBLE
    }

    private fun selectMode() {
        // Picker position 0 maps to Rule and position 1 maps to Global, both here and in the
        // listener below.
        val items = arrayListOf("智能模式", "全局模式")

        // Only the global mode has its own entry; every other mode preselects the smart mode
        val index = run {
            when (mMode) {
                // For example, when mMode is Direct or Script, the else branch gives index 0.
                TunnelState.Mode.Rule -> 0
                TunnelState.Mode.Global -> 1
                else -> 0
            }
        }

        OptionPicker(mActivity!!).apply {
            setTitle("切换模式")
            setData(items)
            setDefaultPosition(index)
            setOnOptionPickedListener { position, option ->
                val mode = when(position) {
                    1 -> TunnelState.Mode.Global
                    else -> TunnelState.Mode.Rule
                }
                // A toast is shown only when Global is picked.
                if (mode == TunnelState.Mode.Global) {
                    "仅本次有效".toastSuccess()
                }
                // The mode label is not changed here. It updates only once onClashMode reports the
                // new mode, for example through onChangeMode calling clashMode.
                mPresenter?.changeMode(mode)

            }
            show()
        }
    }

}
