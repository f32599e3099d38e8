/*
 * Exercises the account area: the mine page summary, orders, wallet, invitations and commission,
 * tickets, traffic log, settings, app access control and log out. Each test signs in one
 * per-instance address and edits that user's panel record through user. The test then reads the
 * views that result; user reads the panel's live record, so an assignment changes what the next
 * refresh returns. mine combines sign-in, setup, optional control data and the switch to the mine
 * tab, and waits for the page to load. Lists are read with row, dialogs are confirmed with
 * confirm, and activities started outside launch and follow are read with started.
 */
package com.pelmelio.ui

import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.kr328.clash.service.model.AccessControlMode
import com.github.kr328.clash.service.store.ServiceStore
import com.google.gson.JsonObject
import com.pelmelio.AppTestBase
import com.pelmelio.app.getAsColor
import com.pelmelio.bayun.R
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.helper.UserHelper
import com.pelmelio.mvp.response.ControlBean
import com.pelmelio.remote.Remote
import com.pelmelio.ui.login.LoginActivity
import com.pelmelio.ui.mine.*
import com.pelmelio.ui.shop.OrderDetailActivity
import com.pelmelio.ui.shop.PlanConfigActivity
import com.pelmelio.view.TipsDialog
import im.crisp.client.ChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import standin.Panel

/** Mine page, orders, wallet, invite, tickets, traffic log, settings, chat and log out, against the stand-in panel. */
@Config(qualifiers = "w360dp-h1600dp")
class MineTest : AppTestBase() {

    /**
     * One address per test instance, so tests never share a panel user.
     */
    private val email = "m${System.nanoTime()}@example.com"
    /**
     * A getter rather than a stored value, so every read fetches the panel's current record for
     * the address.
     */
    private val user: Panel.User get() = standIn.panel().user(email)

    /**
     * setup runs after sign-in, once the panel user exists. Control data is saved before the mine
     * tab is selected.
     */
    private fun mine(control: ControlBean? = null, setup: (Panel.User) -> Unit = {}): Pair<MainActivity, MineFragment> {
        val main = signIn(email)
        setup(user)
        control?.let { ConfigHelper.getInstance().saveControlData(it) }
        main.binding.bottomNav.selectedItemId = R.id.item_mine
        val f = main.mMineFragment
        // The page counts as loaded once both the email and the balance line are filled in.
        waitUntil("mine") { f.binding.tvEmail.text == email && f.binding.tvPurse.text.startsWith("余额") }
        return main to f
    }

    /**
     * Calls the layout's listener directly through its private mListener field, which runs the
     * same reload as a pull-to-refresh gesture.
     */
    private fun refresh(layout: SwipeRefreshLayout) =
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(layout, "mListener").onRefresh()

    private fun row(rv: RecyclerView, text: String): View {
        // Waits for any child whose texts contain text, then returns the last such child, so a
        // repeated text picks the lowest matching row.
        waitUntil("row $text") { (0 until rv.childCount).any { texts(rv.getChildAt(it)).any { t -> t.contains(text) } } }
        return (0 until rv.childCount).map { rv.getChildAt(it) }.last { texts(it).any { t -> t.contains(text) } }
    }

    /**
     * Presses the positive button of the dialog now shown, which must be a TipsDialog or the cast
     * fails.
     */
    private fun confirm() = (dialog() as TipsDialog).binding.positiveText.performClick()


    /**
     * Returns the next activity started from the application, or null when none was. It picks up
     * starts that go outside launch and follow, such as the chat screen or a browser intent.
     */
    private fun started() = shadowOf(app).nextStartedActivity

    @Test
    fun summaryShowsPlanTrafficMoneyBadgesRefreshesAndBuysTrafficReset() {
        // Traffic is in bytes, shifted by 30 for GB: 1 GB up plus 8 GB down of a 10 GB allowance
        // shows as 9GB used of 10GB. Money is in cents, so 1234 shows as 12.34 and 500 as 5.00.
        // Expiry is in seconds, ten days from now.
        val (_, f) = mine { u ->
            u.planId = 1; u.transferEnable = 10L shl 30; u.u = 1L shl 30; u.d = 8L shl 30; u.balance = 1234
            u.commissionBalance = 500; u.expiredAt = System.currentTimeMillis() / 1000 + 10 * 86400
            // The open ticket created during setup is what lights the ticket badge. No order
            // exists, so the order badge stays hidden.
            panelPost("/user/ticket/save", JsonObject().apply { addProperty("subject", "s"); addProperty("message", "m") }, UserHelper.getInstance().auth)
        }
        val b = f.binding
        waitUntil("subscription") { b.tvPlanName.text == "基础套餐" }
        assertTrue(b.tvPlanExpire.text.contains("距离到期还有 10 天"))
        assertEquals("已用 9GB / 总计 10GB", b.tvFlow.text.toString())
        // With 9 of 10 GB used, the bar's first indicator colour is the yellow one.
        assertEquals(R.color.yellow_fb1.getAsColor(), b.progress.indicatorColor[0])
        assertEquals("余额 ¥ 12.34", b.tvPurse.text.toString())
        assertEquals("佣金 ¥ 5.00", b.tvInvite.text.toString())
        waitUntil("badges") { b.viewTicketBadge.visibility == View.VISIBLE }
        assertEquals(View.GONE, b.viewOrderBadge.visibility)
        // The panel balance is changed after load, so 9.99 only appears if the refresh reads the
        // user again.
        user.balance = 999
        refresh(b.refreshLayout)
        waitUntil("refresh") { b.tvPurse.text == "余额 ¥ 9.99" && !b.refreshLayout.isRefreshing }
        assertEquals(View.VISIBLE, b.slResetTraffic.visibility)
        // Once confirmed, the traffic-reset purchase makes exactly one order with period
        // reset_price, and its trade number is passed to the detail screen.
        b.slResetTraffic.performClick()
        confirm()
        val detail = follow(OrderDetailActivity::class.java)
        assertEquals("reset_price", standIn.panel().orders(email).single().period)
        assertEquals(standIn.panel().orders(email).single().tradeNo, detail.intent.getStringExtra("trade_no"))
    }

    @Test
    fun noPlanGoesToShopAndExpiredPlanRenews() {
        val (main, f) = mine()
        waitUntil("no plan") { f.binding.slPlanNone.visibility == View.VISIBLE }
        // With no plan, the placeholder switches the bottom navigation to the shop tab rather than
        // opening a screen.
        f.binding.slPlanNone.performClick()
        assertEquals(R.id.item_shop, main.binding.bottomNav.selectedItemId)
        // An expiry one day in the past makes the page show the expired text and a renew button.
        // Renew opens plan configuration for the same plan id.
        user.planId = 1; user.transferEnable = 1L shl 30; user.expiredAt = System.currentTimeMillis() / 1000 - 86400
        refresh(f.binding.refreshLayout)
        waitUntil("expired") { f.binding.tvPlanExpire.text == "已过期" && f.binding.slRenew.visibility == View.VISIBLE }
        f.binding.slRenew.performClick()
        assertEquals(1, follow(PlanConfigActivity::class.java).intent.getIntExtra("id", 0))
    }

    @Test
    fun ordersListWithStateAndOpenDetail() {
        signIn(email)
        val a = launch<OrderListActivity>()
        waitUntil("empty") { shows(a, "暂无订单") }
        // The order is created directly on the panel with the signed-in auth, so the list only
        // shows it after the refresh below.
        val tradeNo = panelPost("/user/order/save", JsonObject().apply { addProperty("plan_id", 2); addProperty("period", "month_price") },
            UserHelper.getInstance().auth)["data"].asString
        refresh(a.binding.refreshLayout)
        val r = row(a.binding.recyclerView, "高级套餐")
        // An unpaid monthly order for plan 2 shows the pending state and its price of 20.00.
        assertTrue(texts(r).containsAll(listOf("待支付", "20.00")))
        r.findViewById<View>(R.id.ll_item)!!.performClick()
        assertEquals(tradeNo, follow(OrderDetailActivity::class.java).intent.getStringExtra("trade_no"))
    }

    @Test
    fun walletShowsBalanceWithCurrency() {
        val (_, f) = mine { it.balance = 1234 }
        waitUntil("balance") { f.binding.tvPurse.text == "余额 ¥ 12.34" }
        // The balance entry opens the wallet, which shows the amount without the symbol and shows
        // the currency unit separately.
        f.binding.llPurse.performClick()
        val w = follow(WalletActivity::class.java)
        assertEquals("12.34", w.binding.tvBalance.text.toString())
        assertEquals("CNY", w.binding.tvUnit.text.toString())
    }

    @Test
    fun inviteCodesTransferWithdrawAndPayoutRecords() {
        signIn(email)
        user.commissionBalance = 2000
        // This 1200-cent commission record for the user is what the payout records later show as
        // 12.00.
        standIn.panel().commissions.add(Panel.Commission().apply { inviteUserId = user.id; getAmount = 1200; createdAt = 1735689600 })
        val a = launch<InviteActivity>(Intent().putExtra("balance_unit", "CNY"))
        // The 2000-cent commission appears as 20.00, next to an empty-data placeholder and a 10%
        // rate.
        waitUntil("stats") { shows(a, "20.00") && shows(a, "无数据") && shows(a, "10%") }
        a.findViewById<View>(R.id.sl_add_invite)!!.performClick()
        // The new code is created by the panel and read back from the panel, not from the screen.
        waitUntil("code") { standIn.panel().inviteCodes.any { it.userId == user.id } }
        val code = standIn.panel().inviteCodes.single { it.userId == user.id }.code
        row(a.binding.recyclerView, code).findViewById<View>(R.id.tv_copy)!!.performClick()
        assertEquals(code, app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        // transfer: the panel checks the amount against the commission
        a.findViewById<View>(R.id.sl_transaction)!!.performClick()
        val t = dialog() as TransferDialog
        assertEquals("20.00", t.binding.tvBalance.text.toString())
        // 50 is more than the 20.00 commission, so the panel refuses and the dialog stays open for
        // another amount.
        t.binding.etBalance.setText("50")
        t.binding.tvPositive.performClick()
        waitUntil("refusal") { toast() == "推广佣金余额不足" }
        assertTrue(t.isShowing)
        t.binding.etBalance.setText("5")
        t.binding.tvPositive.performClick()
        // Transferring 5 moves 500 cents: the balance goes to 500 and the commission from 2000 to
        // 1500, which shows as 15.00 after the reload.
        waitUntil("transfer") { user.balance == 500 && !t.isShowing }
        assertEquals(1500, user.commissionBalance)
        waitUntil("reload") { shows(a, "15.00") }
        // withdraw with the first method
        a.findViewById<View>(R.id.sl_withdraw)!!.performClick()
        val w = dialog() as WithdrawDialog
        assertEquals("支付宝", w.binding.tvType.text.toString())
        w.binding.etAccount.setText("me@pay.example")
        w.binding.tvPositive.performClick()
        waitUntil("withdraw") { !w.isShowing }
        // A withdrawal is filed as a ticket, so the first message of the user's only ticket
        // carries the payout account.
        assertTrue(standIn.panel().tickets(email).single().messages[0].message.contains("me@pay.example"))
        a.findViewById<View>(R.id.sl_release_record)!!.performClick()
        val r = follow(ReleaseRecordActivity::class.java)
        waitUntil("records") { shows(r, "12.00") && shows(r, "2025/01/01") }
    }

    @Test
    fun ticketsAddListReplyAndClose() {
        signIn(email)
        val add = launch<TicketAddActivity>()
        // Subject is checked before content, and each missing field puts an error on its own input
        // without reaching the panel.
        add.binding.slCommit.performClick()
        assertEquals("请输入工单主题", add.binding.etSub.error?.toString())
        add.binding.etSub.setText("无法连接")
        add.binding.slCommit.performClick()
        assertEquals("请描述您遇到的问题", add.binding.etContent.error?.toString())
        add.binding.etContent.setText("所有节点超时")
        add.binding.slCommit.performClick()
        waitUntil("saved") { toast() == "提交成功" && add.isFinishing }
        val id = standIn.panel().tickets(email).single().id
        // A staff reply made on the panel is what turns the list status to replied.
        standIn.panel().staffReply(id, "请重启应用")
        val list = launch<TicketActivity>()
        val r = row(list.binding.recyclerView, "#$id - 无法连接")
        assertTrue(texts(r).contains("当前状态：已回复"))
        r.findViewById<View>(R.id.sl_show)!!.performClick()
        val msg = follow(TicketMsgActivity::class.java)
        waitUntil("conversation") { shows(msg, "请重启应用") && shows(msg, "所有节点超时") }
        // An open ticket shows the reply box.
        assertEquals(View.VISIBLE, msg.binding.rlReply.visibility)
        msg.binding.etContent.setText("好的")
        msg.binding.slReply.performClick()
        // After a reply the input is cleared and the new message appears in the conversation.
        waitUntil("reply") { shows(msg, "好的") && msg.binding.etContent.text.isNullOrEmpty() }
        row(list.binding.recyclerView, "#$id").findViewById<View>(R.id.tv_close)!!.performClick()
        // Status is still 0 right after the close button, because the close only takes effect once
        // the dialog is confirmed.
        assertEquals(0, standIn.panel().tickets(email).single().status)
        confirm()
        waitUntil("closed") { shows(list, "当前状态：已关闭") }
        // Reopening the conversation of a closed ticket by id and subject still shows its history
        // but hides the reply box.
        val again = launch<TicketMsgActivity>(Intent().putExtra("id", id).putExtra("sub", "无法连接"))
        waitUntil("closed conversation") { shows(again, "好的") }
        assertEquals(View.GONE, again.binding.rlReply.visibility)
    }

    @Test
    fun trafficLogListsRecords() {
        signIn(email)
        standIn.panel().addTraffic(email, 1L shl 30, 2L shl 30)
        val a = launch<TrafficLogActivity>()
        val r = row(a.binding.recyclerView, "3GB")
        // 1 GB up and 2 GB down appear in one row with their total of 3GB.
        assertTrue(texts(r).containsAll(listOf("1GB", "2GB")))
    }

    @Test
    fun controlDataShowsSupportChatAndHidesTrafficLog() {
        // A crisp id turns on the support entry and trafficLogShow false hides the traffic entry.
        // Tapping support starts Crisp's ChatActivity.
        val (_, f) = mine(ControlBean(crispId = "site-id", trafficLogShow = false))
        assertEquals(View.GONE, f.binding.llFlow.visibility)
        assertEquals(View.VISIBLE, f.binding.llKefu.visibility)
        f.binding.llKefu.performClick()
        assertEquals(ChatActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun settingsRemindersPasswordVersionAdminInfo() {
        signIn(email)
        // Admin mode is what makes a long press on the build time show the API domain.
        UserHelper.getInstance().saveAdmin(true)
        // Both reminders start on, so one click turns each of them off.
        val a = launch<SettingActivity>(Intent().putExtra("remind_expire", 1).putExtra("remind_traffic", 1))
        val b = a.binding
        b.switchExpired.performClick()
        waitUntil("reminder off") { user.remindExpire == 0 }
        // a failed update turns the switch back
        val base = ConfigHelper.getInstance().baseUrl
        // A port that was bound and then released at once has nothing listening, so the update
        // request fails. The switch turns back on and the panel keeps remindTraffic at 1.
        ConfigHelper.getInstance().saveBaseUrl("http://127.0.0.1:" + java.net.ServerSocket(0).use { it.localPort })
        b.switchTraffic.performClick()
        waitUntil("switch back") { b.switchTraffic.isChecked }
        ConfigHelper.getInstance().saveBaseUrl(base)
        assertEquals(1, user.remindTraffic)
        // change password: old one checked by the panel, the dialog closes on success
        b.tvChangePwd.performClick()
        val d = dialog() as ChangePwdDialog
        // An empty old password is caught on the dialog before any request is made.
        d.binding.confirmButton.performClick()
        assertEquals("请输入旧密码", d.binding.oldPasswordInput.error?.toString())
        d.binding.oldPasswordInput.setText("wrong-one")
        d.binding.newPasswordInput.setText("newpass123")
        d.binding.confirmButton.performClick()
        waitUntil("refusal") { toast() == "旧密码有误" }
        assertTrue(d.isShowing)
        d.binding.oldPasswordInput.setText("secret123")
        d.binding.confirmButton.performClick()
        waitUntil("changed") { toast() == "修改成功" && !d.isShowing }
        // The panel now stores the new password.
        assertEquals("newpass123", user.password)
        b.llVersion.performClick()
        waitUntil("version") { toast() == "已是最新版本" }
        // The long click relies on the admin flag set above.
        b.llBuildTime.performLongClick()
        assertTrue((dialog() as TipsDialog).binding.contentText.text.contains("API Domain"))
        b.tvAgreementService.performClick()
        // The service agreement opens outside the app through an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, started().action)
    }

    @Test
    fun accessControlPicksAppsIntoEngineStoreUnlessVpnRuns() {
        signIn(email)
        // Access-control mode is set in the engine's own store, and in accept-selected mode
        // settings offers the package picker.
        ServiceStore(app).accessControlMode = AccessControlMode.AcceptSelected
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "org.example.browser"
            applicationInfo = ApplicationInfo().apply { packageName = "org.example.browser"; nonLocalizedLabel = "Browser" }
        })
        val a = launch<SettingActivity>()
        assertEquals(View.VISIBLE, a.binding.tvAccessControlPackages.visibility)
        // While the engine runs, the picker refuses with a disconnect-first message and starts
        // nothing.
        Remote.broadcasts.clashRunning = true
        a.binding.tvAccessControlPackages.performClick()
        assertEquals("请先断开连接后再设置", toast())
        assertNull(started())
        Remote.broadcasts.clashRunning = false
        a.binding.tvAccessControlPackages.performClick()
        val ac = follow(AccessControlActivity::class.java)
        ac.binding.searchInput.setText("brow")
        // Searching for brow narrows the list to the one installed test package.
        waitUntil("filtered") { ac.binding.appList.childCount == 1 }
        row(ac.binding.appList, "Browser").performClick()
        ac.binding.saveButton.performClick()
        // Save writes the chosen packages to ServiceStore and then closes the screen.
        assertEquals(setOf("org.example.browser"), ServiceStore(app).accessControlPackages)
        waitUntil("closed") { ac.isFinishing }
    }

    @Test
    fun logoutAfterConfirmClearsLoginAndOpensLogin() {
        val (_, f) = mine()
        // Log out asks first; confirming clears auth and token and returns to the login screen.
        f.binding.slLogout.performClick()
        confirm()
        follow(LoginActivity::class.java)
        assertEquals("", UserHelper.getInstance().auth)
        assertFalse(UserHelper.getInstance().token.isNotEmpty())
    }
}
