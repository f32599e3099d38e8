/*
 * Drives BootActivity, WelcomeActivity and MainActivity on a tall 360 by 1600 dp screen. Where a
 * case needs other server answers, it changes StandIn's settings and restores them in finally
 * blocks, so later tests see the usual data. The cases cover the first-start agreement, a failed
 * control fetch and its retry, routing without a valid session, the welcome pages (including ones
 * restored after recreation), bottom navigation with a double back to exit, and a forced update
 * that opens the download page.
 */
package com.pelmelio.ui

import android.content.Intent
import android.view.View
import com.google.gson.JsonObject
import com.pelmelio.AppTestBase
import com.pelmelio.bayun.R
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.helper.UserHelper
import com.pelmelio.ui.login.LoginActivity
import com.pelmelio.view.TipsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Boot, welcome and the main screen, through the real app against the stand-in servers. */
@Config(qualifiers = "w360dp-h1600dp")
class BootTest : AppTestBase() {

    /**
     * Matches the title or the content, since a TipsDialog whose title() was never called shows
     * its message only in the content; the newest showing match wins.
     */
    private fun tips(title: String) = ShadowDialog.getShownDialogs().filterIsInstance<TipsDialog>()
        .lastOrNull { it.isShowing && (it.binding.titleText.text == title || it.binding.contentText.text == title) }


    @Test
    fun firstStartAgreementRefuseExitsAgreeOpensWelcome() {
        val boot = launch<BootActivity>()
        waitUntil("agreement") { tips("用户协议与隐私政策") != null }
        // By the time the agreement shows, the stored control and base URLs already equal what
        // StandIn serves.
        assertEquals(standIn.controlUrl(), ConfigHelper.getInstance().controlUrl)
        assertEquals(standIn.panel().base(), ConfigHelper.getInstance().baseUrl)
        // Refusing finishes BootActivity without recording the first start, so the next launch
        // asks again.
        tips("用户协议与隐私政策")!!.binding.negativeText.performClick()
        waitUntil("exit") { boot.isFinishing }
        launch<BootActivity>()
        waitUntil("agreement") { tips("用户协议与隐私政策") != null }
        tips("用户协议与隐私政策")!!.binding.positiveText.performClick()
        follow(WelcomeActivity::class.java)
    }

    @Test
    fun controlFailureShowsRetryAndRetryRunsAgain() {
        // Removing the control entry makes the address fetch fail; remove returns the entry so it
        // can be put back.
        val control = standIn.settings().remove("control")
        try {
            launch<BootActivity>()
            waitUntil("retry") { tips("接口地址获取失败，请重试") != null }
        } finally {
            // Restored before the retry tap, so the second attempt succeeds and reaches the
            // agreement dialog.
            standIn.settings().add("control", control)
        }
        tips("接口地址获取失败，请重试")!!.binding.positiveText.performClick()
        waitUntil("agreement") { tips("用户协议与隐私政策") != null }
    }

    @Test
    fun noSessionOrStaleSessionGoesToLogin() {
        // Skips the agreement, so with an empty store the boot flow goes straight to login.
        ConfigHelper.getInstance().firstStartDone()
        launch<BootActivity>()
        follow(LoginActivity::class.java)
        // The panel refuses these stale values, so boot must clear them and say so in a toast.
        UserHelper.getInstance().saveAuth("stale")
        UserHelper.getInstance().saveToken("stale")
        launch<BootActivity>()
        follow(LoginActivity::class.java)
        assertEquals("未登录或登陆已过期", toast())
        assertEquals("", UserHelper.getInstance().auth)
    }

    @Test
    fun welcomePagesThenDoneOpensLogin() {
        val w = launch<WelcomeActivity>()
        val pages = { w.supportFragmentManager.fragments.filterIsInstance<WelcomeFragment>() }
        // The pages arrive asynchronously, and exactly three are expected.
        waitUntil("pages") { pages().size == 3 }
        assertEquals(listOf("全球节点", "安全加密", "一键连接"), pages().map { it.binding.tvTitle.text.toString() })
        // The first page's llPoint holds three children, as many as there are pages.
        assertEquals(3, pages()[0].binding.llPoint.childCount)
        // Only the last page shows its done button.
        val last = pages().single { it.binding.slDone.visibility == View.VISIBLE }
        // Moves the pager to the last page before tapping done, as a user would.
        w.binding.viewPagerSecond.currentItem = 2
        last.binding.slDone.performClick()
        follow(LoginActivity::class.java)
        // Finishing the welcome flow clears the first-start flag.
        assertFalse(ConfigHelper.getInstance().firstStart)
        // pages that the system restores, as after a rotation, still leave
        val again = Robolectric.buildActivity(WelcomeActivity::class.java).setup().recreate().get()
        again.binding.viewPagerSecond.currentItem = 2
        // Fragments without a view are left out, so only pages attached to the rebuilt pager
        // count.
        val restored = { again.supportFragmentManager.fragments.filterIsInstance<WelcomeFragment>().filter { it.view != null } }
        waitUntil("restored pages") { restored().size == 3 }
        restored().single { it.binding.slDone.visibility == View.VISIBLE }.binding.slDone.performClick()
        follow(LoginActivity::class.java)
    }

    @Test
    fun mainSwapsPagesGoesToShopFromMineAndExitsOnSecondBack() {
        val main = signIn()
        // signIn already returned MainActivity, and the home tab shows first.
        waitUntil("home") { main.mHomeFragment.isVisible }
        main.binding.bottomNav.selectedItemId = R.id.item_mine
        // Switching tabs hides the home fragment rather than removing it.
        waitUntil("mine") { main.mMineFragment.isVisible && main.mHomeFragment.isHidden }
        // The mine page's toShop callback, invoked as its shop entry would invoke it, also moves
        // the bottom bar to the shop tab.
        main.mMineFragment.toShop?.invoke()
        waitUntil("shop") { main.mShopFragment.isVisible }
        assertEquals(R.id.item_shop, main.binding.bottomNav.selectedItemId)
        main.binding.bottomNav.selectedItemId = R.id.item_home
        // isAdded holds because the mine page stays added while hidden.
        waitUntil("home again") { main.mHomeFragment.isVisible && main.mMineFragment.isAdded }
        // The first back only warns with a toast; the second back finishes the activity.
        main.onBackPressed()
        assertEquals("再按一次退出程序", toast())
        main.onBackPressed()
        waitUntil("exit") { main.isFinishing }
    }

    @Test
    fun newerVersionOffersForcedJumpToDownloadPage() {
        val s = standIn.settings()
        val version = s["version"]
        val control = s.getAsJsonObject("control").deepCopy()
        s.add("version", JsonObject().apply {
            // With 9.9.9|beta the content shows only the part before the bar, and {panel} in the
            // URL becomes the panel's base address.
            addProperty("android_version", "9.9.9|beta"); addProperty("android_download_url", "{panel}/app.apk")
        })
        // The jump flag sends the user to the download page; the force flag keeps the dialog open
        // and hides the cancel button.
        s.getAsJsonObject("control").apply { addProperty("versionUpdateJump", true); addProperty("versionUpdateForce", true) }
        try {
            // Settings are restored only after the update dialog appears, because the app reads
            // them during the sign-in flow.
            signIn()
            waitUntil("update") { tips("发现新版本") != null }
        } finally {
            s.add("version", version)
            s.add("control", control)
        }
        val d = tips("发现新版本")!!
        assertTrue(d.binding.contentText.text.contains("最新版本：9.9.9"))
        assertFalse(d.binding.negativeText.isShown)
        d.binding.positiveText.performClick()
        // A forced update dialog stays open after the positive tap.
        assertTrue(d.isShowing)
        // Drains the started activities up to the ACTION_VIEW start that opens the download URL.
        val jump = generateSequence { shadowOf(app).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals(standIn.panel().base() + "/app.apk", jump.dataString)
    }
}
