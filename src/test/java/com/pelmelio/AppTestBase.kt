/*
 * Base for Robolectric tests that drive the real MyApp against the local servers StandIn provides.
 * Before each test it recreates the MMKV folder and waits until MyApp's APK check thread has
 * ended, so stored sessions and late activity closures from earlier work cannot leak in. Tests
 * then move through the app with launch and follow, poll with waitUntil while the main looper
 * runs, read dialogs, toasts and visible texts, and prepare accounts by calling the panel's HTTP
 * API directly. signIn combines these to land on MainActivity.
 */
package com.pelmelio

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelmelio.app.ENV
import com.pelmelio.app.MyApp
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.helper.UserHelper
import com.pelmelio.ui.BootActivity
import com.pelmelio.ui.MainActivity
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandIn
import java.io.File

/**
 * Runs the real app under Robolectric against the stand-in servers (started once per JVM on 127.0.0.1; they set
 * the control-address setting). Each test starts with an empty MMKV store, as on a fresh install.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    protected val standIn: StandIn = StandIn.start()
    /**
     * A getter rather than a stored value, so it always reads the application Robolectric made for
     * the current test.
     */
    protected val app: MyApp get() = ApplicationProvider.getApplicationContext()

    @Before
    fun freshStore() {
        // Deleting first makes MMKV open empty files, so the auth, token and first-start flags
        // saved by an earlier test are gone.
        File(ENV.APP.MMKV_CACHE_FOLDER).deleteRecursively()
        MMKV.initialize(app, ENV.APP.MMKV_CACHE_FOLDER, MMKVLogLevel.LevelNone)
        // MyApp's APK check runs on a background thread and closes the activities open when it fails, as it does
        // here (Robolectric's app is no signed APK): each test begins once it is done.
        Thread.sleep(50)
        waitUntil("the APK check") {
            // The check counts as done when no live thread has a stack frame from a class whose
            // name begins with com.pelmelio.remote.Remote.
            Thread.getAllStackTraces().values.none { s -> s.any { it.className.startsWith("com.pelmelio.remote.Remote") } }
        }
    }

    /** Runs the main looper until [done] holds (network answers arrive on other threads), failing after 10 s. */
    protected fun waitUntil(what: String = "condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Runs every task already due on the main looper, so callbacks posted from network
            // threads are delivered before done is asked.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            // With 10 ms pauses, the condition is checked about a thousand times at most before
            // the 10 s deadline throws.
            Thread.sleep(10)
        }
    }

    protected inline fun <reified A : Activity> launch(intent: Intent? = null): A {
        // setClass replaces any component on the given intent, so only its action, data, extras
        // and flags carry over.
        val i = (intent ?: Intent()).setClass(app, A::class.java)
        // setup takes the activity through create, start, post-create, resume and visible before
        // returning it.
        return Robolectric.buildActivity(A::class.java, i).setup().get()
    }

    /** Waits until the app starts an activity of [cls], then creates it for real from that intent. */
    protected fun <A : Activity> follow(cls: Class<A>): A {
        var next: Intent? = null
        waitUntil("start of ${cls.simpleName}") {
            // Starts are taken in order until one matches; earlier starts of other classes are
            // consumed and lost, while later ones stay queued.
            next = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
            next != null
        }
        // The captured intent is passed on, so the new activity sees the extras and flags the app
        // set.
        return Robolectric.buildActivity(cls, next).setup().get()
    }

    /**
     * The latest dialog counts only while it is showing; once it is dismissed this gives null,
     * even if an older dialog is still showing.
     */
    protected fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
    /** The text of the latest toast, also when it shows a custom view (the toast layouts' android:id/message). */
    protected fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
        ?: ShadowToast.getTextOfLatestToast()?.toString()

    /** Every text shown by the visible views under [v]. */
    protected fun texts(v: View): List<String> = when {
        // isShown needs the view and every ancestor to be visible and attached, so hidden subtrees
        // add nothing.
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        // Children are read in index order, so the texts come out depth first in that order.
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A substring match, so a longer label that contains text also counts.
     */
    protected fun shows(a: Activity, text: String) = texts(a.window.decorView).any { it.contains(text) }

    /** Posts [body] as JSON to the panel's API at [path], the way any client would; returns the whole JSON answer. */
    protected fun panelPost(path: String, body: JsonObject, auth: String? = null): JsonObject {
        // The URL is the panel's base, its API path and path joined with nothing in between.
        val req = Request.Builder().url(standIn.panel().base() + standIn.panel().apiPath() + path)
            .post(body.toString().toRequestBody("application/json".toMediaType()))
        auth?.let { req.header("Authorization", it) }
        OkHttpClient().newCall(req.build()).execute().use {
            // The body is parsed before the status check, so a failed call reports the panel's
            // JSON; a body that is not a JSON object throws from Gson instead.
            val json = JsonParser.parseString(it.body!!.string()).asJsonObject
            check(it.isSuccessful) { "$path: $json" }
            return json
        }
    }

    /** Registers [email] on the panel with the code it wrote to its log. */
    protected fun register(email: String, password: String = "secret123") {
        panelPost("/passport/comm/sendEmailVerify", JsonObject().apply { addProperty("email", email) })
        panelPost("/passport/auth/register", JsonObject().apply {
            addProperty("email", email); addProperty("password", password)
            // lastCode reads the code the panel logged for this email, which exists only after the
            // sendEmailVerify call above.
            addProperty("email_code", standIn.panel().lastCode(email))
        })
    }

    /** Registers [email] on the panel and logs in through the app's boot flow, which ends on the main screen. */
    protected fun signIn(email: String = "user${System.nanoTime()}@example.com", password: String = "secret123"): MainActivity {
        // The default email embeds System.nanoTime, so each call registers a new account.
        register(email, password)
        val data = panelPost("/passport/auth/login", JsonObject().apply {
            addProperty("email", email); addProperty("password", password)
        })["data"].asJsonObject
        // Marks the first start as done, so BootActivity skips the agreement dialog it shows on an
        // empty store.
        ConfigHelper.getInstance().firstStartDone()
        // Saving the panel's auth_data and token puts the app in a logged-in state without going
        // through the login screen.
        UserHelper.getInstance().saveAuth(data["auth_data"].asString)
        UserHelper.getInstance().saveToken(data["token"].asString)
        // BootActivity checks this session with the panel before the app moves on to MainActivity.
        launch<BootActivity>()
        return follow(MainActivity::class.java)
    }
}
