/*
 * Walks the purchase flow: the shop tab's plan list and detail sheet, plan configuration with its
 * periods and coupons, and the order detail screen. On that screen it covers payment, state
 * refresh, plan change and cancellation. Orders come either from the app's buy button or straight
 * from the panel through newOrder. Results are checked both on screen and in the panel's order
 * records. The panel holds prices in cents and the screens show them with two decimals, so 8000
 * appears as 80.00. Each test signs in its own timestamped address, so the panel's
 * one-unfinished-order rule never trips on another test's orders.
 */
package com.pelmelio.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.pelmelio.AppTestBase
import com.pelmelio.bayun.R
import com.pelmelio.helper.UserHelper
import com.pelmelio.ui.shop.OrderDetailActivity
import com.pelmelio.ui.shop.PlanConfigActivity
import com.pelmelio.view.TipsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Shop, plan configuration and order detail, through the real app against the stand-in panel. */
@Config(qualifiers = "w360dp-h1600dp")
class ShopTest : AppTestBase() {

    /**
     * Finds the first row containing a view whose text equals text exactly, not a substring, and
     * clicks its child with the given id.
     */
    private fun clickItem(rv: RecyclerView, text: String, id: Int) {
        waitUntil("row $text") { (0 until rv.childCount).any { text in texts(rv.getChildAt(it)) } }
        val row = (0 until rv.childCount).map { rv.getChildAt(it) }.first { text in texts(it) }
        row.findViewById<View>(id)!!.performClick()
    }

    /**
     * Waits for at least one period row, which shows the plan has loaded.
     */
    private fun planConfig(id: Int) = launch<PlanConfigActivity>(Intent().putExtra("id", id)).also { a ->
        waitUntil("plan $id") { a.binding.recyclerView.childCount > 0 }
    }

    /**
     * Places the order directly on the panel with the signed-in auth, then opens its detail screen
     * and waits until the trade number appears.
     */
    private fun newOrder(period: String = "month_price", planId: Int = 1): OrderDetailActivity {
        val tradeNo = panelPost("/user/order/save", JsonObject().apply {
            addProperty("plan_id", planId); addProperty("period", period)
        }, UserHelper.getInstance().auth)["data"].asString
        return launch<OrderDetailActivity>(Intent().putExtra("trade_no", tradeNo)).also { a ->
            waitUntil("order $tradeNo") { shows(a, tradeNo) }
        }
    }

    @Test
    fun shopListsPlansShowsDetailsAndBuyOpensPlanConfig() {
        val main = signIn()
        main.binding.bottomNav.selectedItemId = R.id.item_shop
        val shop = main.mShopFragment
        // The unlimited-traffic label shows that the plan list has loaded.
        waitUntil("plans") { shows(main, "不限流量") }
        // each plan with the price of its shortest period
        assertTrue(shows(main, "¥ 10.00") && shows(main, "¥ 300.00") && shows(main, "一次性"))
        clickItem(shop.binding.recyclerView, "基础套餐", R.id.sl_detail)
        // The detail button opens the second bottom sheet. Its last child holds the sheet content,
        // and that content's own detail button leads to plan configuration.
        assertTrue(shop.binding.secondBottomSheet.isSheetShowing())
        waitUntil("details") { shows(main, "设备数") && shows(main, "100 GB/月") }
        val sheet = shop.binding.secondBottomSheet.run { getChildAt(childCount - 1) }
        sheet.findViewById<View>(R.id.sl_detail)!!.performClick()
        val config = follow(PlanConfigActivity::class.java)
        waitUntil("plan config") { shows(config, "基础套餐") && shows(config, "季付") }
    }

    @Test
    fun planConfigPricesCyclesAppliesCouponAndPlacesOrder() {
        val email = "buyer${System.nanoTime()}@example.com"
        signIn(email)
        val a = planConfig(1)
        // only the priced periods are offered, the first one picked
        assertTrue(shows(a, "月付") && shows(a, "年付"))
        assertFalse(shows(a, "两年付"))
        // The first priced period, monthly, starts selected at 10.00. Yearly shows 100.00, and the
        // 20%-off coupon brings it to 80.00, which the panel stores as 8000 cents.
        assertEquals("¥ 10.00 CNY", a.binding.tvTotalBalance.text.toString())
        clickItem(a.binding.recyclerView, "年付", R.id.sl_item)
        assertEquals("¥ 100.00 CNY", a.binding.tvTotalBalance.text.toString())
        a.binding.etCoupon.setText("OFF20")
        a.binding.slCheckCoupon.performClick()
        waitUntil("coupon") { shows(a, "八折优惠") }
        assertEquals("¥ 80.00 CNY", a.binding.tvTotalBalance.text.toString())
        a.binding.slBuy.performClick()
        val detail = follow(OrderDetailActivity::class.java)
        val order = standIn.panel().orders(email).single()
        assertEquals("year_price", order.period)
        assertEquals("OFF20", order.couponCode)
        assertEquals(8000, order.totalAmount)
        waitUntil("order detail") { shows(detail, order.tradeNo) && shows(detail, "¥ 80.00 CNY") }
    }

    @Test
    fun refusedCouponAndUnfinishedOrderAreShown() {
        val email = "rules${System.nanoTime()}@example.com"
        signIn(email)
        val a = planConfig(1)
        a.binding.etCoupon.setText("NOPE")
        a.binding.slCheckCoupon.performClick()
        waitUntil("refusal") { toast() == "优惠券无效" }
        // A refused coupon leaves the discount row hidden and the price unchanged.
        assertEquals(View.GONE, a.binding.slTotalCoupon.visibility)
        assertEquals("¥ 10.00 CNY", a.binding.tvTotalBalance.text.toString())
        a.binding.slBuy.performClick()
        follow(OrderDetailActivity::class.java)
        // a second order while the first is unpaid is refused by the panel and the refusal shown
        val b = planConfig(2)
        b.binding.slBuy.performClick()
        waitUntil("unfinished order") { toast()?.contains("未付款或开通中的订单") == true }
        // Only the first order reached the panel.
        assertEquals(1, standIn.panel().orders(email).size)
    }

    @Test
    fun orderDetailPaysByUrlOrBalanceAndRefreshesState() {
        val email = "pay${System.nanoTime()}@example.com"
        val main = signIn(email)
        val a = newOrder()
        assertTrue(shows(a, "基础套餐") && shows(a, "月付") && shows(a, "¥ 10.00 CNY"))
        waitUntil("payments") { shows(a, "余额支付") && shows(a, "支付宝") }
        // the first method (balance) is picked; with no balance the panel's refusal is shown
        a.binding.slBuy.performClick()
        waitUntil("refusal") { toast() == "余额不足" }
        clickItem(a.binding.recyclerView, "支付宝", R.id.sl_item)
        a.binding.slBuy.performClick()
        var url: Intent? = null
        // The payment page opens as a view intent on the panel's /pay/ path for this trade number.
        waitUntil("payment page") { url = shadowOf(app).nextStartedActivity; url != null }
        assertEquals(Intent.ACTION_VIEW, url!!.action)
        assertTrue(url!!.dataString!!.endsWith("/pay/" + standIn.panel().orders(email).single().tradeNo))
        // balance payment completes the order; orderCheck picks up the new state
        standIn.panel().user(email).balance = 5000
        clickItem(a.binding.recyclerView, "余额支付", R.id.sl_item)
        a.binding.slBuy.performClick()
        waitUntil("paid") { standIn.panel().orders(email).single().status == 3 }
        // Advancing the main looper by four seconds lets the delayed check fire without waiting in
        // real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        waitUntil("completed state") { shows(a, "已完成") }
        assertEquals(View.GONE, a.binding.llPayment.visibility)
        // switching to another plan now asks for confirmation first
        main.binding.bottomNav.selectedItemId = R.id.item_shop
        // Waiting for plan_id 1 in the cached user info makes the next buy see an active plan, so
        // it asks before changing the subscription.
        waitUntil("info") { UserHelper.getInstance().info?.plan_id == 1 }
        planConfig(2).binding.slBuy.performClick()
        waitUntil("confirm") { (dialog() as? TipsDialog)?.let { shows(it, "变更订阅") } == true }
        (dialog() as TipsDialog).binding.positiveText.performClick()
        follow(OrderDetailActivity::class.java)
        assertEquals(2, standIn.panel().orders(email).last().planId)
    }

    @Test
    fun orderDetailCancelsAfterConfirm() {
        val email = "cancel${System.nanoTime()}@example.com"
        signIn(email)
        val a = newOrder()
        a.binding.slCancel.performClick()
        (dialog() as TipsDialog).binding.positiveText.performClick()
        waitUntil("cancelled") { shows(a, "已取消") }
        // Confirming the cancel sets the panel order to status 2 and hides the cancel button.
        assertEquals(2, standIn.panel().orders(email).single().status)
        assertEquals(View.GONE, a.binding.slCancel.visibility)
    }


    /**
     * Searches every text in the dialog's window, because the activity-based shows cannot read a
     * dialog's views.
     */
    private fun shows(d: TipsDialog, text: String) = texts(d.window!!.decorView).any { it.contains(text) }
}
