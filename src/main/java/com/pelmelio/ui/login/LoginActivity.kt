/*
 * Email and password sign-in screen. initView wires the click and focus listeners, pre-fills the
 * last used email, asks the presenter for site config and decides whether the agreement row is
 * shown. doLogin checks the input in a fixed order before passing a LoginRequest to the presenter.
 * onConfig, onLogin and onLoginError are the LoginContract.View callbacks. A login made here or
 * reported back by the registration screen ends in onLogin, which stores the session, opens
 * MainActivity and finishes this screen.
 */
package com.pelmelio.ui.login

import android.content.Intent
import android.graphics.Typeface
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.isVisible
import com.gyf.immersionbar.ImmersionBar
import com.lihang.ShadowLayout
import com.pelmelio.app.AppManager
import com.pelmelio.app.MyApp
import com.pelmelio.app.getAsColor
import com.pelmelio.app.getAsString
import com.pelmelio.app.isEmail
import com.pelmelio.app.openBrowserUrl
import com.pelmelio.app.textFocusEnd
import com.pelmelio.app.toastWarning
import com.pelmelio.base.BaseActivity
import com.pelmelio.bayun.R
import com.pelmelio.databinding.ActivityLoginBinding
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.helper.UserHelper
import com.pelmelio.mvp.contract.LoginContract
import com.pelmelio.mvp.presenter.LoginPresenter
import com.pelmelio.mvp.request.LoginRequest
import com.pelmelio.mvp.response.ConfigBean
import com.pelmelio.mvp.response.LoginBean
import com.pelmelio.net.ApiException
import com.pelmelio.net.ApiResponse
import com.pelmelio.ui.MainActivity
import com.pelmelio.utils.DateUtils
import com.pelmelio.utils.GsonUtils
import com.pelmelio.view.MyTextView
import im.crisp.client.Crisp

class LoginActivity : BaseActivity<ActivityLoginBinding, LoginPresenter>(ActivityLoginBinding::inflate), LoginContract.View, View.OnClickListener {

    /**
     * 定义监听邮箱焦点改变事件
     */
    class EmailFocusListener(private val activity: LoginActivity) : View.OnFocusChangeListener {

        /**
         * Forwards to the activity's private handler, so the focus styling for both fields lives
         * in focusItem.
         */
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            activity.onEmailFocusChanged(v, hasFocus)
        }
    }

    /**
     * 定义监听密码焦点改变事件
     */
    class PasswordFocusListener(private val activity: LoginActivity) : View.OnFocusChangeListener {

        override fun onFocusChange(v: View, hasFocus: Boolean) {
            activity.onPasswordFocusChanged(v, hasFocus)
        }
    }

    companion object {
        /**
         * Value 1 equals Activity.RESULT_FIRST_USER, so it cannot be confused with RESULT_OK (-1)
         * or RESULT_CANCELED (0).
         */
        const val ACTION_LOGIN_SUCCESS = 1
    }

    /**
     * Time of the last back press that showed the exit toast. Starting at 0 means the first press
     * always warns.
     */
    private var mExitTime = 0L
    /**
     * True while the password shows as plain text. Only changePwdLook flips it.
     */
    private var mPwdLook = false
    /**
     * Stays empty unless initView finds both agreement links. When it is empty the agreement row
     * is hidden, so the link cannot be tapped.
     */
    private var mServiceLink = ""
    private var mPrivacyLink = ""

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar
            .setStatusBarView(this, binding.statusBarView.statusBarView)
    }

    override fun initView() {
        // 版权信息
        binding.tvCr.text = "© ${DateUtils.format(pattern = "yyyy")} · ${getAsString(R.string.app_name)}"
        // 监听事件
        binding.ibPwd.setOnClickListener(this)
        binding.tvForget.setOnClickListener(this)
        binding.slLogin.setOnClickListener(this)
        binding.tvRegister.setOnClickListener(this)
        binding.tvAgreementPrivacy.setOnClickListener(this)
        binding.tvAgreementService.setOnClickListener(this)
        binding.etEmail.onFocusChangeListener = EmailFocusListener(this)
        binding.etPwd.onFocusChangeListener = PasswordFocusListener(this)
        // UI 预设置
        val lastEmail = ConfigHelper.instance.lastLoggedEmail
        // Only an email saved by an earlier successful onLogin replaces what the layout holds.
        if (lastEmail.isNotEmpty()) {
            binding.etEmail.setText(lastEmail)
        }
        // 获取站点配置
        mPresenter?.let {
            // The config result arrives in onConfig.
            it.config()
        }
        // 检测控制数据
        val control = ConfigHelper.instance.controlData
        // Without control data, the agreement row keeps its layout visibility and both links stay
        // empty.
        if (control != null) {
            // 重置客服会话
            if (true == control.crispId?.isNotEmpty()) {
                // `true ==` treats a null crispId the same as an empty one, so the chat session is
                // reset only when an id is set.
                Crisp.resetChatSession(MyApp.context)
            }
            // 用户协议
            binding.llAgreement.visibility = View.GONE
            val agreements = control.agreements
            if (agreements?.show == true) {
                if (agreements.serviceLink?.isNotEmpty() == true && agreements.privacyLink?.isNotEmpty() == true) {
                    binding.llAgreement.visibility = View.VISIBLE
                    // Both links were checked non-null and non-empty just above.
                    mPrivacyLink = agreements.privacyLink!!
                    mServiceLink = agreements.serviceLink!!
                }
            }
        }
    }

    /**
     * 修改密码明文暗文
     */
    private fun changePwdLook() {
        // The icon and the transformation method are swapped together. The cursor is moved back to
        // the end of the text after each switch.
        if (mPwdLook) {
            binding.ibPwd.setImageResource(R.drawable.ic_pwd_un_look)
            binding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            textFocusEnd(binding.etPwd)
            mPwdLook = false
        } else {
            binding.ibPwd.setImageResource(R.drawable.ic_pwd_look)
            binding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            textFocusEnd(binding.etPwd)
            mPwdLook = true
        }
    }

    /**
     * 邮箱焦点改变事件
     */
    private fun onEmailFocusChanged(v: View, hasFocus: Boolean): Unit {
        focusItem(hasFocus, binding.tvEmail, binding.slEmail)
    }

    /**
     * 密码焦点改变事件
     */
    private fun onPasswordFocusChanged(v: View, hasFocus: Boolean): Unit {
        focusItem(hasFocus, binding.tvPwd, binding.slPwd)
    }

    /**
     * 立即登录
     */
    private fun doLogin() {
        // The fields are read at tap time; nothing here trims whitespace.
        val email = binding.etEmail.editableText.toString()
        val password = binding.etPwd.editableText.toString()
        // The checks run in order: email present, email format, password present, agreement. The
        // first failure marks its field or shows a toast and returns before the presenter is
        // called.
        if (email.isEmpty()) {
            binding.etEmail.error = "请输入邮箱"
            binding.etEmail.requestFocus()
            textFocusEnd(binding.etEmail)
            return
        }
        if (false == isEmail(email)) {
            binding.etEmail.error = "邮箱格式不正确"
            binding.etEmail.requestFocus()
            textFocusEnd(binding.etEmail)
            return
        }
        if (password.isEmpty()) {
            binding.etPwd.error = "请输入密码"
            binding.etPwd.requestFocus()
            textFocusEnd(binding.etPwd)
            return
        }
        // 阅读并同意
        if (binding.llAgreement.isVisible && false == binding.cbAgreement.isChecked) {
            toastWarning("请阅读并同意隐私政策及用户协议")
            return
        }
        // 调用登录
        mPresenter?.let {
            // The result comes back in onLogin or onLoginError.
            it.login(LoginRequest().apply {
                this.email = email
                this.password = password
            })
        }
    }

    /**
     * focus item
     * @param focus Boolean
     * @param tv MyTextView
     * @param sl ShadowLayout
     */
    private fun focusItem(focus: Boolean, tv: MyTextView, sl: ShadowLayout) {
        // A focused field gets a bold label and a blue stroke; on blur both go back to the
        // defaults.
        if (focus) {
            tv.typeface = Typeface.DEFAULT_BOLD
            sl.setStrokeColor(getAsColor(R.color.blue_677))
        } else {
            tv.typeface = Typeface.DEFAULT
            sl.setStrokeColor(getAsColor(R.color.white_dde))
        }
    }

    override fun onBackPressed() {
        val time = DateUtils.currentTimeMillis()
        // Two presses within 2000 ms exit. A press at 10000 warns; one at 11500 (gap 1500) calls
        // AppManager.exit; one at 12500 instead (gap 2500) warns again and resets the timestamp.
        if (time - mExitTime > 2000) {
            toastWarning(getAsString(R.string.on_more_click_exit))
            mExitTime = time
        } else {
            AppManager.exit(this)
        }
    }

    override fun onClick(v: View) {
        // Views are matched against the bound instances in order; any other view does nothing.
        if (v == binding.ibPwd) {
            // 密码明文暗文
            changePwdLook()
        } else if (v == binding.tvForget) {
            // 需要帮助
            val ext = androidx.core.os.bundleOf()
            startActivity(Intent(this, ForgetActivity::class.java).putExtras(ext))
        } else if (v == binding.slLogin) {
            // 登录
            doLogin()
        } else if (v == binding.tvRegister) {
            // 创建账户
            val ext = androidx.core.os.bundleOf()
            // Unlike the forget screen, this uses startActivityCallback.
            // initActivityResultCallback below checks the result for ACTION_LOGIN_SUCCESS.
            startActivityCallback(Intent(this, RegisterActivity::class.java).putExtras(ext))
        } else if (v == binding.tvAgreementPrivacy) {
            // 隐私政策
            openBrowserUrl(this, mPrivacyLink)
        } else if (v == binding.tvAgreementService) {
            // 用户协议
            openBrowserUrl(this, mServiceLink)
        }
    }

    override fun onConfig(bean: ConfigBean) {
        // A null or empty description leaves the layout text. app_url is saved either way.
        if (true == bean.app_description?.isNotEmpty()) {
            binding.tvAd.text = bean.app_description
        }
        ConfigHelper.instance.saveAppUrl(bean.app_url)
    }

    override fun onLogin(bean: LoginBean, email: String) {
        // Auth data, token and admin flag are stored before navigating, and finish() keeps back
        // from returning to the login screen.
        UserHelper.instance.saveAuth(bean.auth_data)
        UserHelper.instance.saveToken(bean.token)
        // Null maps to 0, so only exactly 1 counts as admin. The -1 default from the result
        // callback also counts as not admin.
        UserHelper.instance.saveAdmin((bean.is_admin ?: 0) == 1)
        ConfigHelper.instance.saveLastLoggedEmail(email)
        startActivity(Intent(this, MainActivity::class.java).putExtras(androidx.core.os.bundleOf()))
        finish()
    }

    override fun onLoginError(e: ApiException.RespException) {
        // The exception message is parsed as an ApiResponse JSON body. On any parse failure resp
        // is null and only the raw message remains.
        val resp = try {
            GsonUtils.instance.gson.fromJson(e.message, ApiResponse::class.java)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
        // The message is chosen in order: last email error, else last password error, else the
        // response message, else e.message. For example, email errors ["taken", "invalid"] show
        // "invalid".
        showError(resp?.errors?.email?.last()
            ?: (resp?.errors?.password?.last() ?: (resp?.message ?: e.message)))
    }

    override fun createPresenter(): LoginPresenter {
        return LoginPresenter(this)
    }

    override fun initActivityResultCallback(): ActivityResultCallback<ActivityResult> {
        return ActivityResultCallback {
            // 登录成功回调
            if (it.resultCode == ACTION_LOGIN_SUCCESS) {
                // The LoginBean is rebuilt from the returned extras in constructor order: token,
                // auth_data, is_admin. A missing email extra becomes "", which onLogin then saves
                // as the last email.
                onLogin(LoginBean(
                    it.data?.getStringExtra("token"),
                    it.data?.getStringExtra("auth_data"),
                    it.data?.getIntExtra("is_admin", -1),
                ), it.data?.getStringExtra("email") ?: "")
            }
        }
    }

}
