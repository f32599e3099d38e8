/*
 * Exercises the home screen, the node list and app start-up against StandIn's panel and the Clash
 * engine. Each home() call registers a unique account, can give it a plan from a helper thread as
 * soon as the panel knows the user, signs in, and waits for the first subscription download
 * broadcast. The tests observe broadcast counts, queued activity starts and view texts: updates()
 * counts finished subscription downloads, started() takes the newest activity start, and row, node
 * and find locate views by their text.
 */
package com.pelmelio.ui

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.common.constants.Intents
import com.github.kr328.clash.core.Clash
import com.google.gson.JsonParser
import com.pelmelio.AppTestBase
import com.pelmelio.bayun.R
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.helper.UserHelper
import com.pelmelio.mvp.response.ControlBean
import com.pelmelio.remote.Remote
import com.pelmelio.ui.home.HomeBannerAdapter
import com.pelmelio.ui.home.HomeFragment
import com.pelmelio.ui.home.HomeNavDialog
import com.pelmelio.ui.home.HomeNoticeDialog
import com.pelmelio.ui.login.LoginActivity
import com.pelmelio.ui.node.NodeActivity
import com.pelmelio.ui.node.NodeListFragment
import com.pelmelio.view.TipsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowVpnService
import java.io.File
import kotlin.concurrent.thread

/** Home screen, node list and start-up, through the real app against the stand-in panel and the Clash stand-in. */
@Config(qualifiers = "w360dp-h1600dp")
class HomeNodeTest : AppTestBase() {

    /**
     * nanoTime gives each test instance its own account.
     */
    private val email = "h${System.nanoTime()}@example.com"
    private val panel get() = standIn.panel()

    /** Signs in; with [plan] the account gets one as soon as the panel has it, so its subscription lists nodes. */
    private fun home(plan: Boolean = true): HomeFragment {
        // The thread waits until signIn's registration reaches the panel and gives the plan at
        // once, so the app's first subscription fetch already lists nodes.
        val giver = thread { if (plan) { while (panel.user(email) == null) Thread.sleep(1); givePlan() } }
        val f = signIn(email).mHomeFragment
        // Joined before waiting, so the plan is certainly set before the subscription check.
        giver.join()
        // The first ACTION_PROFILE_UPDATE_COMPLETED broadcast marks the first fetch as finished,
        // with or without a plan.
        waitUntil("subscription") { updates() > 0 }
        return f
    }

    /**
     * Plan 1 with 1 shl 40 bytes of transfer, which is 1,099,511,627,776 bytes or 1 TiB.
     */
    private fun givePlan() = panel.user(email).apply { planId = 1; transferEnable = 1L shl 40 }

    /**
     * Counts every such broadcast sent so far; nothing is consumed, so the count only grows.
     */
    private fun updates() = shadowOf(app).broadcastIntents.count { it.action == Intents.ACTION_PROFILE_UPDATE_COMPLETED }

    /** Connects, the user having given the VPN consent that Android asks for once. */
    private fun connect(f: HomeFragment) {
        // A null prepare result means VpnService.prepare reports that consent was already given.
        ShadowVpnService.setPrepareResult(null)
        f.binding.slConnect.performClick()
        // The app counts as connected once the state reads 已连接 and the mode label shows.
        waitUntil("connected") { f.binding.tvState.text == "已连接" && f.binding.tvMode.isVisible }
    }

    private fun row(rv: RecyclerView, text: String): View {
        // Only views currently inside the RecyclerView count, so the row must be on screen.
        waitUntil("row $text") { (0 until rv.childCount).any { texts(rv.getChildAt(it)).contains(text) } }
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first { texts(it).contains(text) }
    }

    /**
     * The clickable part of a node row is its sl_item view.
     */
    private fun node(rv: RecyclerView, name: String) = row(rv, name).findViewById<View>(R.id.sl_item)!!


    /**
     * Unlike texts, this needs an exact text match and returns the first shown TextView in
     * depth-first order.
     */
    private fun find(v: View, text: String): View? = when {
        !v.isShown -> null
        v is TextView -> v.takeIf { it.text.toString() == text }
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /**
     * Drains all recorded starts and returns the newest one, or null when there are none.
     */
    private fun started() = generateSequence { shadowOf(app).nextStartedActivity }.lastOrNull()

    @Test
    fun subscriptionLoadsIntoEngineAndResumeFetchesItAgainWhileEmpty() {
        // Without a plan, the first fetch leaves Clash unavailable.
        home(plan = false)
        assertFalse(Clash.available)
        // A second MainActivity triggers a second fetch while the profile is still empty.
        val c = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil("second fetch") { updates() == 2 }
        givePlan()
        // Pausing and resuming fetches again; with the plan now set, the engine becomes available.
        c.pause().resume()
        waitUntil("fetched on resume") { Clash.available }
        connect(c.get().mHomeFragment)
        // The subscription yields two groups, and 节点选择 lists 自动选择 before the three nodes.
        assertEquals(listOf("节点选择", "自动选择"), Clash.queryGroupNames())
        assertEquals(listOf("自动选择", "香港 01", "日本 01", "美国 01"), Clash.queryGroup("节点选择").proxies.map { it.name })
    }

    @Test
    fun connectWithoutProfileFetchesAgainAndRefusedTokenOpensLogin() {
        val f = home(plan = false)
        ShadowVpnService.setPrepareResult(null)
        f.binding.slConnect.performClick()
        // With no profile, the tap only shows a toast and starts another fetch.
        assertEquals("订阅尚未就绪，请稍后再试", toast())
        waitUntil("fetched again") { updates() == 2 }
        assertFalse(Clash.running)
        // A token the panel refuses sends the next connect to LoginActivity.
        UserHelper.getInstance().saveToken("refused")
        f.binding.slConnect.performClick()
        follow(LoginActivity::class.java)
    }

    @Test
    fun connectAndDisconnectFollowTheEngine() {
        val f = home()
        val b = f.binding
        // Before connecting, the node row is hidden.
        assertEquals("未连接", b.tvState.text)
        assertFalse(b.llNode.isVisible)
        connect(f)
        assertEquals("点击断开", b.tvConnect.text)
        assertEquals("自动选择", b.tvNodeName.text)
        assertEquals("智能模式", b.tvMode.text)
        // Remote.broadcasts.clashRunning follows the engine's running state.
        assertTrue(b.llNode.isVisible && Remote.broadcasts.clashRunning)
        b.slConnect.performClick()
        waitUntil("disconnected") { b.tvState.text == "未连接" }
        assertEquals("点击连接", b.tvConnect.text)
        // Disconnecting leaves the node row invisible but still taking its space, and removes the
        // mode label.
        assertTrue(b.llNode.isInvisible && b.tvMode.isGone && !Clash.running)
    }

    @Test
    fun firstConnectAsksForVpnConsent() {
        val f = home()
        // The action string only gives an intent to compare; started() must return this same
        // intent.
        val consent = Intent("com.android.vpndialogs.ConfirmDialog")
        ShadowVpnService.setPrepareResult(consent)
        f.binding.slConnect.performClick()
        // A non-null prepare result makes the app start that consent intent instead of the engine.
        assertEquals(consent, started())
        assertFalse(Clash.running)
        connect(f)
    }

    @Test
    fun modePickerSwitchesToGlobalUntilDisconnect() {
        val f = home()
        connect(f)
        f.binding.tvMode.performClick()
        val picker = ShadowAlertDialog.getLatestAlertDialog()
        // Item 1 is the second choice, which the text checked below shows to be 全局模式.
        shadowOf(picker).clickOnItem(1)
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("global") { f.binding.tvMode.text == "全局模式" }
        // The toast says the choice lasts for this connection only.
        assertEquals("仅本次有效", toast())
        f.binding.slConnect.performClick()
        waitUntil("disconnected") { !Clash.running }
        connect(f)
        // After reconnecting, the mode is back to 智能模式.
        assertEquals("智能模式", f.binding.tvMode.text)
    }

    @Test
    fun noticesFillBannerAndPopUpNavListsSitesAppNameOpensSite() {
        val notices = standIn.settings()["notices"]
        standIn.settings().add("notices", notices.deepCopy().asJsonArray.apply {
            // Adds a notice tagged MTHIDE and one with show 0; the banner count of 2 below shows
            // that both are left out.
            add(JsonParser.parseString("""{"id":3,"title":"隐藏","content":"x","show":1,"tags":["MTHIDE"]}"""))
            add(JsonParser.parseString("""{"id":4,"title":"未发布","content":"x","show":0}"""))
        })
        // Restored as soon as home() returns, whether or not it succeeded.
        val f = try { home(plan = false) } finally { standIn.settings().add("notices", notices) }
        val b = f.binding
        // the control data's notice pops up; its button opens its link
        val pop = dialog() as HomeNoticeDialog
        assertEquals("欢迎", pop.binding.titleText.text)
        pop.binding.positiveText.performClick()
        assertEquals(panel.base() + "/", started()?.data.toString())
        // the panel's shown notices fill the banner; a tap opens one
        waitUntil("banner") { b.slBanner.isVisible }
        val main = f.requireActivity()
        assertEquals(2, (b.bannerView.adapter as HomeBannerAdapter).realCount)
        var item: View = find(main.window.decorView, "[公告] 服务上线")!!
        // Climbs from the text to the banner's item view, the child directly under a RecyclerView,
        // which holds the click listener.
        while (item.parent !is RecyclerView) item = item.parent as View
        item.performClick()
        // Tapping a banner item opens the notice in a TipsDialog titled with the notice's title.
        assertEquals("服务上线", (dialog() as TipsDialog).binding.titleText.text)
        dialog()!!.dismiss()
        // the nav icon lists the control data's sites
        assertTrue(b.ivNav.isVisible && !b.tvAppName.isVisible)
        b.ivNav.performClick()
        val nav = dialog() as HomeNavDialog
        row(nav.binding.recyclerView, "官网").findViewById<View>(R.id.ll_item)!!.performClick()
        assertEquals(panel.base() + "/", started()?.data.toString())
        // without a nav list the app name shows and opens the site from the site config
        ConfigHelper.getInstance().saveControlData(ControlBean())
        val b2 = launch<MainActivity>().mHomeFragment.binding
        assertTrue(b2.tvAppName.isVisible && !b2.ivNav.isVisible)
        b2.tvAppName.performClick()
        // peek leaves the start queued, so started() below can still read it.
        waitUntil("site") { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertEquals(panel.base() + "/", started()?.data.toString())
        // with no site address in the config nor stored, the base URL
        val guest = standIn.settings()["guest_config"].asJsonObject
        val appUrl = guest.remove("app_url")
        try {
            b2.tvAppName.performClick()
            waitUntil("base URL") { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
            // With no site address in the config or in the store, the bare base URL opens, without
            // a trailing slash.
            assertEquals(panel.base(), started()?.data.toString())
        } finally {
            guest.add("app_url", appUrl)
        }
    }

    @Test
    fun nodeListShowsGroupsLongPressTestsDelaysAndSelects() {
        val f = home()
        // Before connecting, the node screen says it is not connected.
        assertTrue(shows(launch<NodeActivity>(), "当前未连接"))
        connect(f)
        f.binding.llNode.performClick()
        val a = follow(NodeActivity::class.java)
        // Two tabs, one for each group.
        waitUntil("tabs") { a.binding.tabLayout.tabCount == 2 }
        // Picks the list page by its position argument among fragments that have a view, so pages
        // restored without a view are skipped.
        fun page(i: Int, on: NodeActivity = a) = on.supportFragmentManager.fragments.filterIsInstance<NodeListFragment>()
            .first { it.arguments?.getInt("position") == i && it.view != null }.binding.nodeRecyclerView
        val rv = page(0)
        node(rv, "日本 01").performLongClick()
        // A long press shows the node's protocol in a toast.
        assertEquals("协议：Vmess", toast())
        // the lightning button times a connect to each node of the group on screen
        a.binding.statusBarView.rightButton.performClick()
        // Waits until all four rows of the first group show a delay ending in ms.
        waitUntil("delays") { (0 until rv.childCount).count { texts(rv.getChildAt(it)).any { t -> t.endsWith("ms") } } == 4 }
        // the url-test group can't be picked by hand
        a.binding.viewpager.setCurrentItem(1, false)
        // runCatching turns a page that does not exist yet into another try instead of a failure.
        waitUntil("second page") { runCatching { page(1) }.isSuccess }
        node(page(1), "香港 01").performClick()
        // The second group, the automatic one, refuses manual picks.
        assertEquals("当前列表不允许手动选择", toast())
        a.binding.viewpager.setCurrentItem(0, false)
        // Picking a node in the selector group closes the screen and makes that node the group's
        // current one.
        node(rv, "日本 01").performClick()
        waitUntil("closed") { a.isFinishing }
        assertEquals("日本 01", Clash.queryGroup("节点选择").now)
        // a first page that the system restores, as after a rotation, still closes the screen
        val again = Robolectric.buildActivity(NodeActivity::class.java).setup().recreate().get()
        waitUntil("restored page") { runCatching { page(0, again) }.isSuccess }
        node(page(0, again), "美国 01").performClick()
        waitUntil("closed again") { again.isFinishing }
    }

    @Test
    fun startUpCopiesGeoFilesBindsWhileVisibleAndFailedApkCheckClosesActivities() {
        // Checked before any sign-in, so the geo files must already have been copied during
        // MyApp's start-up.
        listOf("geoip.metadb", "geosite.dat", "ASN.mmdb").forEach { assertTrue(it, File(app.filesDir, "clash/$it").exists()) }
        val f = home()
        // Once the app is visible, it binds a service.
        waitUntil("bound") { shadowOf(app).boundServiceConnections.isNotEmpty() }
        connect(f)
        waitUntil("running seen") { Remote.broadcasts.clashRunning }
        // the APK check, as after an update, fails on this unsigned build and closes the activities
        Remote.launch()
        waitUntil("closed") { f.requireActivity().isFinishing }
    }
}
