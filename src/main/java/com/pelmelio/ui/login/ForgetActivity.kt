/*
 * Drives a password-reset screen where the user enters an email, asks for a verification code,
 * then submits that code with a new password. Clicks go through onClick to doSend or doCommit,
 * which check the fields in a fixed order and pass request objects to the presenter. Results come
 * back through the ForgetContract.View callbacks. A successful send clears and focuses the code
 * field and starts a countdown that keeps the send button disabled. Focus listeners restyle each
 * field's label and border, and mPwdLook records whether the password is shown.
 */
package com.pelmelio.ui.login

import android.graphics.Typeface
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.lihang.ShadowLayout
import com.pelmelio.app.getAsColor
import com.pelmelio.app.isEmail
import com.pelmelio.app.startCountdownCoroutines
import com.pelmelio.app.textFocusEnd
import com.pelmelio.app.toastSuccess
import com.pelmelio.base.BaseActivity
import com.pelmelio.bayun.R
import com.pelmelio.databinding.ActivityForgetBinding
import com.pelmelio.mvp.contract.ForgetContract
import com.pelmelio.mvp.presenter.ForgetPresenter
import com.pelmelio.mvp.request.ResetPwdRequest
import com.pelmelio.mvp.request.SendEmailVerifyRequest
import com.pelmelio.net.ApiException
import com.pelmelio.net.ApiResponse
import com.pelmelio.utils.GsonUtils
import com.pelmelio.view.MyTextView
import com.pelmelio.view.TipsDialog

/**
 * Passes ForgetActivityInflater so the base class can build the binding, and the activity acts as
 * the click listener for every control wired in initView.
 */
class ForgetActivity : BaseActivity<ActivityForgetBinding, ForgetPresenter>(ForgetActivityInflater),
    ForgetContract.View, View.OnClickListener {

    override fun initStatusBar() {
        super.initStatusBar()
        // Runs the base setup first, then hands ImmersionBar the placeholder view from the
        // included title layout.
        ImmersionBar.setStatusBarView(this, binding.statusBarView.statusBarBinding.statusBarView)
    }

    override fun initView() {
        binding.statusBarView.titleView.setText("重置密码")
        binding.statusBarView.rightButton.visibility = View.GONE
        binding.statusBarView.backButton.setOnClickListener(this)
        binding.tvSend.setOnClickListener(this)
        binding.ibPwd.setOnClickListener(this)
        binding.slCommit.setOnClickListener(this)
        // Each field's focus listener restyles only that field's own label and border through
        // focusItem.
        binding.etEmail.setOnFocusChangeListener(this::onEmailFocusChange)
        binding.etCode.setOnFocusChangeListener(this::onCodeFocusChange)
        binding.etPwd.setOnFocusChangeListener(this::onPwdFocusChange)
    }

    private fun onEmailFocusChange(v: View, hasFocus: Boolean) = focusItem(hasFocus,
        binding.tvEmail, binding.slEmail)

    private fun onCodeFocusChange(v: View, hasFocus: Boolean) = focusItem(hasFocus,
        binding.tvCode, binding.slCode)

    private fun onPwdFocusChange(v: View, hasFocus: Boolean) = focusItem(hasFocus,
        binding.tvPwd, binding.slPwd)

    /**
     * Views are matched by identity, and a click from any other view falls to the empty branch.
     */
    override fun onClick(v: View) = when (v) {
        binding.statusBarView.backButton -> onBackPressed()
        binding.tvSend -> doSend()
        binding.ibPwd -> changePwdLook()
        binding.slCommit -> doCommit()
        else -> {}
    }

    /**
     * False means the password is masked. changePwdLook flips this flag and swaps the icon and the
     * transformation method together so they stay in step.
     */
    private var mPwdLook = false
    private fun changePwdLook() {
        if (mPwdLook) {
            binding.ibPwd.setImageResource(R.drawable.ic_pwd_un_look)
            binding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.etPwd.textFocusEnd()
            mPwdLook = false
        } else {
            binding.ibPwd.setImageResource(R.drawable.ic_pwd_look)
            // HideReturnsTransformationMethod shows the characters as typed, so changing the
            // method is what reveals or masks the password.
            binding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.etPwd.textFocusEnd()
            mPwdLook = true
        }
    }

    /**
     * Checks the email's presence, then its format, then the code, then the password. It stops at
     * the first failure and marks that field with an error and focus, so a request is built only
     * when all four checks pass.
     */
    private fun doCommit() {
        val email = binding.etEmail.editableText.toString()
        val code = binding.etCode.editableText.toString()
        val pwd = binding.etPwd.editableText.toString()
        if (email.isEmpty()) {
            binding.etEmail.error = "请输入邮箱"
            binding.etEmail.requestFocus()
            binding.etEmail.textFocusEnd()
            return
        }
        if (!email.isEmail()) {
            binding.etEmail.error = "邮箱格式不正确"
            binding.etEmail.requestFocus()
            binding.etEmail.textFocusEnd()
            return
        }
        if (code.isEmpty()) {
            binding.etCode.error = "请输入验证码"
            binding.etCode.requestFocus()
            binding.etCode.textFocusEnd()
            return
        }
        if (pwd.isEmpty()) {
            binding.etPwd.error = "请输入新密码"
            binding.etPwd.requestFocus()
            binding.etPwd.textFocusEnd()
            return
        }
        // With a null presenter nothing is sent and no feedback is shown.
        mPresenter?.resetPwd(ResetPwdRequest().apply {
            setEmail(email)
            setPassword(pwd)
            setEmail_code(code)
        })
    }

    /**
     * Uses the same two email checks as doCommit before asking for a code.
     */
    private fun doSend() {
        val email = binding.etEmail.editableText.toString()
        if (email.isEmpty()) {
            binding.etEmail.error = "请输入邮箱"
            binding.etEmail.requestFocus()
            binding.etEmail.textFocusEnd()
            return
        }
        if (!email.isEmail()) {
            binding.etEmail.error = "邮箱格式不正确"
            binding.etEmail.requestFocus()
            binding.etEmail.textFocusEnd()
            return
        }
        mPresenter?.send(SendEmailVerifyRequest().apply { setEmail(email) })
    }

    /**
     * A focused field gets a bold label and a blue_677 stroke. Losing focus restores the default
     * typeface and the white_dde stroke.
     */
    private fun focusItem(hasFocus: Boolean, tv: MyTextView, sl: ShadowLayout) {
        if (hasFocus) {
            tv.typeface = Typeface.DEFAULT_BOLD
            sl.setStrokeColor(getAsColor(R.color.blue_677))
        } else {
            tv.typeface = Typeface.DEFAULT
            sl.setStrokeColor(getAsColor(R.color.white_dde))
        }
    }

    override fun createPresenter() = ForgetPresenter(this)

    /**
     * On success, any earlier code is cleared so the new one is typed fresh, and focus moves there
     * before the countdown starts.
     */
    override fun onSend(success: Boolean) {
        if (!success) {
            showError("发送失败，请重试")
            return
        }
        toastSuccess("验证码已发送至邮箱，请查收")
        binding.etCode.setText("")
        binding.etCode.requestFocus()
        binding.etCode.textFocusEnd()
        startCountdown()
    }

    /**
     * Shows the same text as a failed send and ignores the details carried in e.
     */
    override fun onSendError(e: ApiException.RespException) {
        showError("发送失败，请重试")
    }

    private fun startCountdown() {
        // Returns while the button is disabled, which onStart sets, so a second success during a
        // countdown does not start another one.
        if (!binding.tvSend.isEnabled) return
        // Runs 60 ticks on the main thread, so the views can be touched directly, on the activity's
        // scope, which onDestroy cancels. Each tick shows the value it gets, such as "42s", then
        // the send label comes back.
        startCountdownCoroutines(
            60,
            this,
            onTick = {
                binding.tvSend.text = "${it}s"
            },
            onStart = {
                binding.tvSend.isEnabled = false
            },
            onFinish = {
                binding.tvSend.text = "发送"
                binding.tvSend.isEnabled = true
            }
        )
    }

    /**
     * On success the dialog offers only a positive button, and its action finishes this activity.
     */
    override fun onResetPwd(success: Boolean) {
        if (!success) {
            showError("密码重置失败，请重试")
            return
        }
        TipsDialog(this).show {
            title("温馨提示")
            content("密码重置成功！")
            hideNegative()
            positive("去登陆") { finish() }
        }
    }

    override fun onResetPwdError(e: ApiException.RespException) {
        // Parses the exception message as an ApiResponse body. Any parse failure gives null, so
        // the raw message fallback below applies.
        val response = try {
            GsonUtils.getInstance().gson.fromJson(e.message, ApiResponse::class.java)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
        // Prefer the server's field errors, then its message, then the raw error text.
        showError(
            response?.run { errors?.email?.last() ?: errors?.password?.last() ?: message } ?: e.message
        )
    }
}
