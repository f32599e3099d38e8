/*
 * Drives the login, registration and password-reset screens through their views, then checks what
 * appears on screen and the state left in UserHelper, ConfigHelper and the panel. Each test
 * registers a fresh address with newEmail and boots to the login screen with loginScreen. It then
 * fills the form in the order the screen checks it: local field errors, then the agreement
 * checkbox, then refusals that come back from the panel. TipsDialog confirmations are found by
 * their text with tips. A screen opened for a result is built by hand with Robolectric, and its
 * result is passed back with receiveResult.
 */
package com.pelmelio.ui

import android.text.method.HideReturnsTransformationMethod
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.pelmelio.AppTestBase
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.helper.UserHelper
import com.pelmelio.ui.login.ForgetActivity
import com.pelmelio.ui.login.LoginActivity
import com.pelmelio.ui.login.RegisterActivity
import com.pelmelio.view.TipsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Log in, register and reset password, through the real app against the stand-in panel. */
@Config(qualifiers = "w360dp-h1600dp")
class LoginTest : AppTestBase() {


    /**
     * Searches every dialog shown so far for the last TipsDialog that is still showing and whose
     * content contains text. It returns null when none matches, so it can serve directly as a wait
     * condition.
     */
    private fun tips(text: String) = ShadowDialog.getShownDialogs().filterIsInstance<TipsDialog>()
        .lastOrNull { it.isShowing && it.binding.contentText.text.contains(text) }

    /**
     * nanoTime gives every call a distinct address, so registering it never collides with an
     * address a previous test left in the panel.
     */
    private fun newEmail() = "u${System.nanoTime()}@example.com"

    /** Boots as a returning user without a session, which ends on the login screen with the site config shown. */
    private fun loginScreen(): LoginActivity {
        // Marking the first start as done skips the first-run path, so boot goes to the session
        // check and, with no session, on to LoginActivity.
        ConfigHelper.getInstance().firstStartDone()
        launch<BootActivity>()
        // The advert text only appears once the site config has loaded, so waiting for it keeps
        // later clicks from racing the load.
        return follow(LoginActivity::class.java).also { a -> waitUntil("site config") { a.binding.tvAd.text == "安全、快速的网络加速服务" } }
    }

    @Test
    fun loginChecksFieldsShowsServerErrorAndOpensMain() {
        val email = newEmail()
        register(email)
        val a = loginScreen()
        val b = a.binding
        // Each click below follows one more filled field: empty email, bad email format, empty
        // password, then the unchecked agreement. Only after all of these pass is the panel asked.
        b.slLogin.performClick()
        assertEquals("请输入邮箱", b.etEmail.error?.toString())
        b.etEmail.setText("nobody")
        b.slLogin.performClick()
        assertEquals("邮箱格式不正确", b.etEmail.error?.toString())
        b.etEmail.setText(email)
        b.slLogin.performClick()
        assertEquals("请输入密码", b.etPwd.error?.toString())
        b.etPwd.setText("wrongpass")
        b.slLogin.performClick()
        assertEquals("请阅读并同意隐私政策及用户协议", toast())
        b.cbAgreement.isChecked = true
        b.slLogin.performClick()
        // The wrong password passes every local check, so this refusal comes from the panel.
        waitUntil("refusal") { toast() == "邮箱或密码错误" }
        // The eye button swaps in HideReturnsTransformationMethod, which shows the password as
        // plain text.
        b.ibPwd.performClick()
        assertTrue(b.etPwd.transformationMethod is HideReturnsTransformationMethod)
        b.etPwd.setText("secret123")
        b.slLogin.performClick()
        follow(MainActivity::class.java)
        assertTrue(UserHelper.getInstance().auth.isNotEmpty() && UserHelper.getInstance().token.isNotEmpty())
        // A freshly launched login screen is prefilled with the address of the last successful
        // login.
        assertEquals(email, launch<LoginActivity>().binding.etEmail.text.toString())
    }

    @Test
    fun registerRefusesWrongCodeAndUsedEmailThenReturnsLoggedIn() {
        val taken = newEmail()
        register(taken)
        val login = loginScreen()
        // Register is opened for a result, so its intent is taken from the login shadow and the
        // activity is built with it. Its result is handed back to login further down.
        login.binding.tvRegister.performClick()
        val req = shadowOf(login).nextStartedActivityForResult
        val r = Robolectric.buildActivity(RegisterActivity::class.java, req.intent).setup().get()
        val b = r.binding
        waitUntil("site config") { b.tvInvite.text == "邀请码（选填）" }
        assertTrue(b.slCode.isShown)
        // With the default config the code row is shown and no fixed email suffix is offered, so
        // the whole address is typed.
        assertFalse(b.tvEmailSuffix.isShown)
        val email = newEmail()
        b.etEmail.setText(email)
        b.tvSend.performClick()
        waitUntil("code sent") { toast() == "验证码已发送至邮箱，请查收" }
        // Send is disabled as soon as a code request succeeds.
        assertFalse(b.tvSend.isEnabled)
        b.etCode.setText("wrong")
        b.etPwd.setText("secret123")
        b.cbAgreement.isChecked = true
        b.slRegister.performClick()
        waitUntil("wrong code") { toast() == "邮箱验证码有误" }
        // The taken address draws the used-email refusal while the code is still wrong, so the
        // panel checks the address before the code.
        b.etEmail.setText(taken)
        b.slRegister.performClick()
        waitUntil("used email") { toast() == "邮箱已在系统中存在" }
        b.etEmail.setText(email)
        // lastCode reads the code the panel issued for this address, which is the only value that
        // passes.
        b.etCode.setText(standIn.panel().lastCode(email))
        b.slRegister.performClick()
        waitUntil("registered") { tips("注册成功") != null }
        tips("注册成功")!!.binding.positiveText.performClick()
        waitUntil("back to login") { r.isFinishing }
        // Passing the finished register activity's result back to login lets login go on to
        // MainActivity as a signed-in user.
        shadowOf(login).receiveResult(req.intent, shadowOf(r).resultCode, shadowOf(r).resultIntent)
        follow(MainActivity::class.java)
        assertEquals(email, ConfigHelper.getInstance().lastLoggedEmail)
        assertTrue(UserHelper.getInstance().auth.isNotEmpty())
        // an empty suffix whitelist leaves the full address to type
        val guest = standIn.settings()["guest_config"].asJsonObject
        val suffixes = guest["email_whitelist_suffix"]
        guest.add("email_whitelist_suffix", JsonArray())
        try {
            val b2 = launch<RegisterActivity>().binding
            waitUntil("site config") { b2.tvInvite.text == "邀请码（选填）" }
            assertFalse(b2.tvEmailSuffix.isShown)
        } finally {
            guest.add("email_whitelist_suffix", suffixes)
        }
    }

    @Test
    fun resetPasswordRefusesShortPasswordThenResets() {
        val email = newEmail()
        register(email)
        loginScreen().binding.tvForget.performClick()
        val f = follow(ForgetActivity::class.java)
        val b = f.binding
        b.etEmail.setText(email)
        b.tvSend.performClick()
        waitUntil("code sent") { toast() == "验证码已发送至邮箱，请查收" }
        b.etCode.setText(standIn.panel().lastCode(email))
        // A five-character password gets past the screen and is refused by the panel's length
        // rule.
        b.etPwd.setText("short")
        b.slCommit.performClick()
        waitUntil("bad password") { toast() == "密码必须大于8个字符" }
        b.etPwd.setText("newsecret1")
        b.slCommit.performClick()
        waitUntil("reset") { tips("密码重置成功") != null }
        tips("密码重置成功")!!.binding.positiveText.performClick()
        waitUntil("back to login") { f.isFinishing }
        // Logging in with the new password directly against the panel is the last check that the
        // reset took effect.
        panelPost("/passport/auth/login", JsonObject().apply { addProperty("email", email); addProperty("password", "newsecret1") })
    }
}
