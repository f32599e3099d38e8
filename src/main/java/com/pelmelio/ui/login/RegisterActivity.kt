/*
 * Runs a registration screen that checks the typed fields, builds request objects and passes them
 * to the presenter, whose callbacks (onConfig, onSend, onRegister and their error forms) update
 * the view. onConfig sets mEmailVerify, mInviteForce and mEmailSuffix, which doSend and doRegister
 * read later. Until a config arrives, all three stay at their strict true defaults. When suffix
 * mode is on, the address sent is the typed local part plus the suffix chosen in the picker. A
 * successful send starts a 60-second countdown on the send button, and a successful registration
 * lets the user hand the login data back to the calling screen.
 */
package com.pelmelio.ui.login

import android.content.Intent
import android.graphics.Typeface
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.view.isVisible
import com.gyf.immersionbar.ImmersionBar
import com.lihang.ShadowLayout
import com.pelmelio.app.getAsColor
import com.pelmelio.app.isEmail
import com.pelmelio.app.openBrowserUrl
import com.pelmelio.app.startCountdownCoroutines
import com.pelmelio.app.textFocusEnd
import com.pelmelio.app.toastSuccess
import com.pelmelio.app.toastWarning
import com.pelmelio.bayun.R
import com.pelmelio.base.BaseActivity
import com.pelmelio.databinding.ActivityRegisterBinding
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.mvp.contract.RegisterContract
import com.pelmelio.mvp.presenter.RegisterPresenter
import com.pelmelio.mvp.request.RegisterRequest
import com.pelmelio.mvp.request.SendEmailVerifyRequest
import com.pelmelio.mvp.response.ConfigBean
import com.pelmelio.mvp.response.LoginBean
import com.pelmelio.net.ApiException
import com.pelmelio.net.ApiResponse
import com.pelmelio.utils.GsonUtils
import com.pelmelio.view.MyTextView
import com.pelmelio.view.TipsDialog
import com.github.gzuliyujiang.wheelpicker.OptionPicker

/**
 * The lambda given to BaseActivity inflates the view binding, and every click listener set in
 * initView is this activity, so all taps are routed through onClick.
 */
class RegisterActivity : BaseActivity<ActivityRegisterBinding, RegisterPresenter>({ ActivityRegisterBinding.inflate(it) }),
    RegisterContract.View, View.OnClickListener {

    // True while the password shows as plain text. Only changePwdLook flips it, and it swaps the
    // eye icon and the transformation method in step.
    private var mPwdLook = false
    // These three flags start as true, so validation is as strict as possible until onConfig
    // replaces them with the server's values.
    private var mEmailVerify = true
    private var mInviteForce = true
    private var mEmailSuffix = true
    // Entries are stored already prefixed with "@". For example, a server item "mail.com" becomes
    // "@mail.com", which is appended directly to the typed text.
    private val mEmailSuffixList = ArrayList<String>()

    // Both links stay empty unless initView finds both links non-empty in the agreement config.
    // Only then is the agreement row, with its clickable texts, made visible.
    private var mServiceLink = ""
    private var mPrivacyLink = ""

    private fun changePwdLook() {
        if (mPwdLook) {
            binding.ibPwd.setImageResource(R.drawable.ic_pwd_un_look)
            binding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.etPwd.textFocusEnd()
            mPwdLook = false
        } else {
            binding.ibPwd.setImageResource(R.drawable.ic_pwd_look)
            binding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.etPwd.textFocusEnd()
            mPwdLook = true
        }
    }

    // Checks the email, code, password, invite code and agreement in that order. The first failure
    // marks its field, focuses it and returns, so only one error shows per tap.
    private fun doRegister() {

        val email = binding.etEmail.editableText.toString()
        if (email.isEmpty()) {
            binding.etEmail.error = "请输入邮箱"
            binding.etEmail.requestFocus()
            binding.etEmail.textFocusEnd()
            return
        }

        val finalEmail = if (mEmailSuffix) {
            "${email}${binding.tvEmailSuffix.text}"
        } else {
            email
        }

        if (!finalEmail.isEmail()) {
            binding.etEmail.error = "邮箱格式不正确"
            binding.etEmail.requestFocus()
            binding.etEmail.textFocusEnd()
            return
        }

        // The code is always read, but it is required only when the server enables email
        // verification.
        val code = binding.etCode.editableText.toString()
        if (mEmailVerify) {
            if (code.isEmpty()) {
                binding.etCode.error = "请输入验证码"
                binding.etCode.requestFocus()
                binding.etCode.textFocusEnd()
                return
            }
        }

        val pwd = binding.etPwd.editableText.toString()
        if (pwd.isEmpty()) {
            binding.etPwd.error = "请输入密码"
            binding.etPwd.requestFocus()
            binding.etPwd.textFocusEnd()
            return
        }

        val invite = binding.etInvite.editableText.toString()
        if (mInviteForce) {
            if (invite.isEmpty()) {
                binding.etInvite.error = "请输入邀请码"
                binding.etInvite.requestFocus()
                binding.etInvite.textFocusEnd()
                return
            }
        }

        // The checkbox is enforced only while the agreement row is visible, and that row is hidden
        // unless both links exist.
        if (binding.llAgreement.isVisible && !binding.cbAgreement.isChecked) {
            toastWarning("请阅读并同意隐私政策及用户协议")
            return
        }

        val request = RegisterRequest()
        request.email = finalEmail
        request.password = pwd
        // email_code is attached only under verification. invite_code is always set, even as an
        // empty string when the invite is optional.
        if (mEmailVerify) {
            request.email_code = code
        }
        request.invite_code = invite

        // If no presenter exists, the safe call skips the request and the user sees no feedback.
        mPresenter?.register(request)
    }

    // Repeats the same email assembly and checks as doRegister. Sending a code needs no other
    // field.
    private fun doSend() {
        val email = binding.etEmail.editableText.toString()
        if (email.isEmpty()) {
            binding.etEmail.error = "请输入邮箱"
            binding.etEmail.requestFocus()
            binding.etEmail.textFocusEnd()
            return
        }

        val finalEmail = if (mEmailSuffix) {
            "${email}${binding.tvEmailSuffix.text}"
        } else {
            email
        }

        if (!finalEmail.isEmail()) {
            binding.etEmail.error = "邮箱格式不正确"
            binding.etEmail.requestFocus()
            binding.etEmail.textFocusEnd()
            return
        }

        val request = SendEmailVerifyRequest()
        request.email = finalEmail

        mPresenter?.send(request)
    }

    // The when branch matches on view identity, so any view not listed here is ignored.
    override fun onClick(v: View?) {
        when (v) {
            binding.statusBarView.backButton -> onBackPressed()
            binding.tvEmailSuffix -> {
                selectEmailSuffix()
            }
            binding.tvSend -> {
                doSend()
            }
            binding.ibPwd -> {
                changePwdLook()
            }
            binding.slRegister -> {
                doRegister()
            }
            binding.tvAgreementPrivacy -> {
                openBrowserUrl(this, mPrivacyLink)
            }
            binding.tvAgreementService -> {
                openBrowserUrl(this, mServiceLink)
            }
        }
    }

    // Highlights a field while its input has focus: a bold label and a blue outline. Both revert
    // when focus leaves.
    private fun focusItem(focus: Boolean, tv: MyTextView, sl: ShadowLayout) {
        if (focus) {
            tv.typeface = Typeface.DEFAULT_BOLD
            sl.setStrokeColor(getAsColor(R.color.blue_677))
        } else {
            tv.typeface = Typeface.DEFAULT
            sl.setStrokeColor(getAsColor(R.color.white_dde))
        }
    }

    // Preselects the entry matching the current suffix text. If several match, the last match
    // wins, and if none match, the picker opens at 0. For example, the list ["@a.com","@b.com"]
    // with text "@b.com" opens at index 1.
    private fun selectEmailSuffix() {
        val check = ArrayList<Int>()
        for ((index, value) in mEmailSuffixList.withIndex()) {
            if (binding.tvEmailSuffix.text == value) {
                check.add(index)
            }
        }

        val checkedIndex = if (check.isNotEmpty()) {
            check.last()
        } else {
            0
        }

        OptionPicker(this).apply {
            setTitle("请选择")
            setData(mEmailSuffixList)
            setDefaultPosition(checkedIndex)
            // Writing the choice back into tvEmailSuffix is what changes the address, because
            // doSend and doRegister read the suffix from that text.
            setOnOptionPickedListener { position, _ ->
                binding.tvEmailSuffix.text = mEmailSuffixList[position]
            }
        }.show()
    }

    private fun startCountdown() {
        // A disabled button means a countdown is already running, so a repeated success callback
        // does not start a second one.
        if (!binding.tvSend.isEnabled) {
            return
        }

        // Runs for 60 seconds on the activity's scope, which onDestroy cancels, showing the seconds
        // left on the button, disabling it at start and restoring "发送" and enabling it at the end.
        startCountdownCoroutines(60, this, { i ->
            binding.tvSend.text = "${i}s"
        }, {
            binding.tvSend.isEnabled = false
        }, {
            binding.tvSend.text = "发送"
            binding.tvSend.isEnabled = true
        })
    }

    // Binds the status bar placeholder view in the custom title bar, so the immersive status bar
    // gets its height from it.
    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.setStatusBarView(this, binding.statusBarView.statusBarBinding.statusBarView)
    }

    override fun initView() {
        binding.statusBarView.titleView.text = "注册"
        binding.statusBarView.rightButton.visibility = View.GONE
        binding.statusBarView.backButton.setOnClickListener(this)

        binding.tvEmailSuffix.setOnClickListener(this)
        binding.tvSend.setOnClickListener(this)
        binding.ibPwd.setOnClickListener(this)
        binding.slRegister.setOnClickListener(this)
        binding.tvAgreementPrivacy.setOnClickListener(this)
        binding.tvAgreementService.setOnClickListener(this)

        // Each input drives the highlight of its own label and outline through focusItem.
        binding.etEmail.setOnFocusChangeListener { _, hasFocus ->
            focusItem(hasFocus, binding.tvEmail, binding.slEmail)
        }
        binding.etCode.setOnFocusChangeListener { _, hasFocus ->
            focusItem(hasFocus, binding.tvCode, binding.slCode)
        }
        binding.etPwd.setOnFocusChangeListener { _, hasFocus ->
            focusItem(hasFocus, binding.tvPwd, binding.slPwd)
        }
        binding.etInvite.setOnFocusChangeListener { _, hasFocus ->
            focusItem(hasFocus, binding.tvInvite, binding.slInvite)
        }

        // Requests the registration config, whose answer reaches onConfig or onConfigError.
        mPresenter?.config()

        // The agreement row is hidden first. The bare return statements leave initView itself,
        // because apply is inline, so a missing link keeps the row hidden and the links empty.
        ConfigHelper.getInstance().controlData?.apply {
            binding.llAgreement.visibility = View.GONE
            val agreements = this.agreements
            if (agreements != null && agreements.show == true) {
                val serviceLink = agreements.serviceLink
                if (serviceLink == null || serviceLink.isEmpty()) {
                    return
                }
                val privacyLink = agreements.privacyLink
                if (privacyLink == null || privacyLink.isEmpty()) {
                    return
                }
                binding.llAgreement.visibility = View.VISIBLE
                mPrivacyLink = privacyLink
                mServiceLink = serviceLink
            }
        }


    }

    // The server sends these switches as integers, and only the value 1 counts as enabled.
    override fun onConfig(bean: ConfigBean) {
        // 邮箱认证是否启用
        mEmailVerify = bean.is_email_verify == 1
        // 邀请码是否必填
        mInviteForce = bean.is_invite_force == 1
        // Hiding the code label and outline matches doRegister skipping the code check when
        // verification is off.
        if (mEmailVerify) {
            binding.tvCode.visibility = View.VISIBLE
            binding.slCode.visibility = View.VISIBLE
        } else {
            binding.tvCode.visibility = View.GONE
            binding.slCode.visibility = View.GONE
        }
        // Only the label changes here. The actual requirement is enforced in doRegister through
        // mInviteForce.
        if (mInviteForce) {
            binding.tvInvite.text = "邀请码"
        } else {
            binding.tvInvite.text = "邀请码（选填）"
        }

        val emailSuffix = bean.email_whitelist_suffix
        // Anything other than a non-empty ArrayList turns the suffix picker off, and the user
        // types the full address.
        if (emailSuffix is ArrayList<*> && emailSuffix.isNotEmpty()) {
            mEmailSuffix = true
            for (item in emailSuffix) {
                mEmailSuffixList.add("@${item}")
            }
            binding.tvEmailSuffix.visibility = View.VISIBLE
            // The first suffix is selected by default until the user picks another one in the
            // picker.
            binding.tvEmailSuffix.text = mEmailSuffixList[0]
        } else {
            mEmailSuffix = false
            binding.tvEmailSuffix.visibility = View.GONE
        }
    }

    // Tries to read the error text as an ApiResponse JSON. The message is chosen in this order:
    // the last email error, then the last password error, then the top-level message, then the raw
    // exception text. The dialog lets the user leave the screen or request the config again.
    override fun onConfigError(e: ApiException.RespException) {
        var message: String? = null
        run {
            val errorResponse = try {
                GsonUtils.getInstance().gson.fromJson(
                    e.message,
                    ApiResponse::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            errorResponse?.let {
                message = it.errors?.email?.last()
                if (message != null) {
                    // Leaving the run block early keeps the higher-priority message from being
                    // overwritten.
                    return@run
                }
                message = it.errors?.password?.last()
                if (message != null) {
                    return@run
                }
                message = it.message
            }
            if (message == null) {
                message = e.message
            }
        }
        TipsDialog(this).show {
            title("温馨提示")
            content(message.orEmpty())
            negative("返回") {
                finish()
            }
            positive("重试") {
                mPresenter?.config()
            }
        }
    }

    // Registration succeeded. The result is only returned to the caller if the user chooses to log
    // in now.
    override fun onRegister(bean: LoginBean, email: String) {
        TipsDialog(this).show {
            title("温馨提示")
            content("恭喜！注册成功")
            negative("返回") {
                finish()
            }
            positive("立即登录") {
                // Only the login choice returns ACTION_LOGIN_SUCCESS with the new account's login
                // data; "返回" closes the screen without a result.
                setResult(LoginActivity.ACTION_LOGIN_SUCCESS, Intent().putExtra("email", email).putExtra("token", bean.token)
                    .putExtra("auth_data", bean.auth_data).putExtra("is_admin", bean.is_admin ?: 0))
                finish()
            }
        }
    }

    // Uses the same message priority as onConfigError. It shows the message through showError
    // instead of a dialog, so the form stays open for correction.
    override fun onRegisterError(e: ApiException.RespException) {
        var message: String? = null
        run {
            val errorResponse = try {
                GsonUtils.getInstance().gson.fromJson(
                    e.message,
                    ApiResponse::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            errorResponse?.let {
                message = it.errors?.email?.last()
                if (message != null) {
                    return@run
                }
                message = it.errors?.password?.last()
                if (message != null) {
                    return@run
                }
                message = it.message
            }
            if (message == null) {
                message = e.message
            }
        }
        showError(message)
    }

    // On success, the code field is cleared and focused so the new code can be typed, and the
    // resend countdown starts. On failure, no countdown starts, so the user can tap send again
    // right away.
    override fun onSend(success: Boolean) {
        if (success) {
            toastSuccess("验证码已发送至邮箱，请查收")
            binding.etCode.setText("")
            binding.etCode.requestFocus()
            binding.etCode.textFocusEnd()
            startCountdown()
        } else {
            showError("发送失败，请重试")
        }
    }

    // A request error gets the same generic text as a failed send, and the server's detail is not
    // shown.
    override fun onSendError(e: ApiException.RespException) {
        showError("发送失败，请重试")
    }

    // Passes this activity as the view, so the presenter's results come back through the callbacks
    // above.
    override fun createPresenter(): RegisterPresenter {
        return RegisterPresenter(this)
    }

}
