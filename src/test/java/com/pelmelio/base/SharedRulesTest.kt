/*
 * Checks rules held in shared base classes rather than in one screen. A spoiled auth makes any
 * authenticated screen's request log the user out and open LoginActivity as a new task.
 * BasePresenter.client rewrites tagged requests to the stored base URL and API path and sets their
 * headers, which a throwaway local HTTP server records. DialogQueueUtils keeps queued dialogs
 * showing one at a time.
 */
package com.pelmelio.base

import android.app.Activity
import com.pelmelio.AppTestBase
import com.pelmelio.app.ENV
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.helper.UserHelper
import com.pelmelio.mvp.response.ApiData
import com.pelmelio.ui.login.LoginActivity
import com.pelmelio.ui.mine.OrderListActivity
import com.pelmelio.utils.DialogQueueUtils
import com.pelmelio.view.TipsDialog
import com.sun.net.httpserver.HttpServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.InetSocketAddress

/** Rules the shared classes hold: session expiry, URL rewriting, dialog queue. */
class SharedRulesTest : AppTestBase() {

    @Test
    fun expiredSessionOnAnyScreenLogsOutAndOpensLogin() {
        signIn()
        // Only the auth is spoiled and the token stays valid, yet the test expects both to be
        // cleared.
        UserHelper.getInstance().saveAuth("expired")
        // OrderListActivity serves as a screen whose first request needs the session.
        launch<OrderListActivity>()
        val login = follow(LoginActivity::class.java)
        // CLEAR_TASK means the login screen replaces the whole back stack rather than sitting on
        // top of it.
        assertTrue(login.intent.flags and android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals("", UserHelper.getInstance().auth)
        assertEquals("", UserHelper.getInstance().token)
        assertEquals("未登录或登陆已过期", toast())
    }

    @Test
    fun taggedRequestsGoToTheStoredHostAndPathWithTheirHeaders() {
        val seen = mutableListOf<Pair<String, Map<String, String?>>>()
        // Port 0 takes a free port, and a backlog of 0 leaves the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                val h = listOf("Authorization", "Origin", "User-Agent", "interceptor_tag").associateWith { ex.requestHeaders.getFirst(it) }
                // Records only these four headers; a null interceptor_tag means the client removed
                // the tag before sending.
                synchronized(seen) { seen += ex.requestURI.toString() to h }
                // A length of 2 is the byte count of the {} body written next.
                ex.sendResponseHeaders(200, 2); ex.responseBody.use { it.write("{}".toByteArray()) }
            }
            start()
        }
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            ConfigHelper.getInstance().saveBaseUrl(base)
            // ApiData pairs the host with the API path /panel/v9, under which tagged requests are
            // moved.
            ConfigHelper.getInstance().saveApiData(ApiData(base, "/panel/v9"))
            UserHelper.getInstance().saveAuth("auth-1")
            val client: OkHttpClient = BasePresenter.client
            fun call(url: String, tag: String) = client.newCall(Request.Builder().url(url).header(ENV.API.INTERCEPTOR_HEADER_TAG_NAME, tag).build()).execute().close()
            // Traced: the host other.invalid:81 becomes the local server and /api/v1 becomes
            // /panel/v9, keeping /user/info and the x=1 query, as the assertion below expects.
            call("http://other.invalid:81/api/v1/user/info?x=1", ENV.API.INTERCEPTOR_HEADER_TAG_VALUE_DYNAMIC_URL)
            // The auth-tagged request keeps its own URL, and the test expects no Authorization
            // header on it even though auth-1 is stored.
            call("$base/api/v1/guest/comm/config", ENV.API.INTERCEPTOR_HEADER_TAG_VALUE_AUTH)
            // execute is synchronous and each call closes before the next one, so seen holds the
            // requests in call order.
            val (dynUri, dyn) = seen[0]
            assertEquals("/panel/v9/user/info?x=1", dynUri)
            assertEquals("auth-1", dyn["Authorization"])
            assertEquals(base, dyn["Origin"])
            assertTrue(dyn["User-Agent"]!!.startsWith("Pelmelio/"))
            assertNull(dyn["interceptor_tag"])
            val (authUri, noAuth) = seen[1]
            assertEquals("/api/v1/guest/comm/config", authUri)
            assertNull(noAuth["Authorization"])
            assertTrue(noAuth["User-Agent"]!!.startsWith("Pelmelio/"))
            assertNull(noAuth["interceptor_tag"])
        } finally {
            // Stops at once, without waiting for open exchanges.
            server.stop(0)
        }
    }

    @Test
    fun dialogQueueShowsOneDialogAtATime() {
        val activity: Activity = signIn()
        val queue = DialogQueueUtils()
        val one = TipsDialog(activity)
        val two = TipsDialog(activity)
        queue.add(one)
        queue.add(two)
        // The first show call displays only the head of the queue.
        queue.show(activity)
        assertTrue(one.isShowing)
        assertFalse(two.isShowing)
        // A second show while a dialog is still open leaves the next dialog hidden.
        queue.show(activity)
        assertFalse(two.isShowing)
        one.dismiss()
        // Dismissing the first dialog lets the queue show the second, which can happen on a later
        // looper turn, hence the wait.
        waitUntil("second dialog") { two.isShowing }
        assertTrue(queue.hasShowingDialog())
    }
}
