/*
 * Runs the launch screen: it shows an animated logo, then chains presenter requests (api, control,
 * checkLogin) and sends the user to WelcomeActivity, LoginActivity or MainActivity before
 * finishing itself. Each presenter callback either moves the chain on, or stops the shimmer and
 * navigates, or stops the shimmer and shows a TipsDialog. In that dialog, retry restarts the
 * shimmer and repeats a step. Values stored in ConfigHelper and UserHelper decide which screen
 * comes next.
 */
package com.pelmelio.ui

import android.content.Intent
import android.text.method.LinkMovementMethod
import android.view.Gravity
import androidx.core.os.bundleOf
import coil.load
import com.github.kr328.clash.common.compat.fromHtmlCompat
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ktx.immersionBar
import com.pelmelio.app.getAsColor
import com.pelmelio.app.removeLinksUnderline
import com.pelmelio.base.BaseActivity
import com.pelmelio.bayun.R
import com.pelmelio.databinding.ActivityBootBinding
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.helper.UserHelper
import com.pelmelio.mvp.contract.BootContract
import com.pelmelio.mvp.presenter.BootPresenter
import com.pelmelio.mvp.response.ControlBean
import com.pelmelio.net.ApiException
import com.pelmelio.ui.login.LoginActivity
import com.pelmelio.view.TipsDialog

class BootActivity :
    BaseActivity<ActivityBootBinding, BootPresenter>(ActivityBootBinding::inflate), BootContract.View {
    override fun initTheme(): Int {
        return R.style.Theme_Pelmelio
    }

    override fun initStatusBar() {
        immersionBar {
            transparentStatusBar()
            // The navigation bar is hidden as well as making the status bar transparent.
            hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
        }
    }

    /**
     * Starts the chain: the logo crossfades in over 1000 ms while the shimmer runs, and api() is
     * the first request.
     */
    override fun initView() {
        binding.iv.run {
            load(R.mipmap.ic_launcher_round) {
                crossfade(true)
                crossfade(1000)
            }
        }
        binding.shimmer.startShimmer()
        mPresenter?.api()
    }

    /**
     * Only an empty baseUrl is treated as fatal here. If an address is already stored, the error
     * is tolerated and the flow moves on to control().
     */
    override fun onApiError(e : ApiException.RespException)
    {
        if(ConfigHelper.instance.baseUrl.isEmpty())
        {
            binding.shimmer.stopShimmer()
            TipsDialog(this).show {
                content("接口地址获取失败，请重试")
                negative("退出") { finish() }
                positive("重试") {
                    this@BootActivity.binding.shimmer.startShimmer()
                    mPresenter?.api()
                }
            }
        }
        else
        {
            mPresenter?.control()
        }
    }

    /**
     * Both outcomes finish BootActivity, so pressing back on the next screen does not return here.
     */
    override fun onCheckLogin(isLogin: Boolean) {
        binding.shimmer.stopShimmer()
        if (isLogin) {
            startActivity(
                Intent(
                    this@BootActivity,
                    MainActivity::class.java
                ).putExtras(bundleOf())
            )
        } else {
            startActivity(
                Intent(
                    this@BootActivity,
                    LoginActivity::class.java
                ).putExtras(bundleOf())
            )
        }
        finish()
    }
    /**
     * If both auth and token are non-empty, the user still reaches MainActivity despite the failed
     * check. Otherwise the error message is shown, and retry repeats only checkLogin.
     */
    override fun onCheckLoginError(e: ApiException.RespException)
    {
        binding.shimmer.stopShimmer()
        if(UserHelper.instance.auth.isNotEmpty())
        {
            if(UserHelper.instance.token.isNotEmpty())
            {
                startActivity(
                    Intent(
                        this@BootActivity,
                        MainActivity::class.java
                    ).putExtras(bundleOf())
                )
                finish()
                return
            }
        }
        TipsDialog(this).show {
            content(e.message ?: "")
            negative("退出") { finish() }
            positive("重试") {
                this@BootActivity.binding.shimmer.startShimmer()
                mPresenter?.checkLogin()
            }
        }
    }
    /**
     * When saveControlData returns false the chain stops, and retry restarts from api() rather
     * than control().
     */
    override fun onControl(bean: ControlBean?) {
        if(!ConfigHelper.instance.saveControlData(bean))
        {
            binding.shimmer.stopShimmer()
            TipsDialog(this).show {
                content("云端配置处理失败，请重试")
                negative("退出") { finish() }
                positive("重试") {
                    this@BootActivity.binding.shimmer.startShimmer()
                    mPresenter?.api()
                }
            }
            return
        }
        //是否第一次启动应用
        if(ConfigHelper.instance.firstStart)
        {
            // On first start every path ends at WelcomeActivity and the login checks below are
            // skipped. The show != false test treats a null flag as enabled. For example,
            // show=null with non-empty content opens the consent dialog.
            binding.shimmer.stopShimmer()
            //是否开启了用户协议
            if(bean != null && bean.agreements != null && bean.agreements?.show != false)
            {
                //显示用户协议
                if(bean.agreements?.content != null && bean.agreements?.content.isNullOrEmpty() == false)
                {
                    TipsDialog(this).show {
                        title(bean.agreements?.title ?: "")
                        // The agreement text is parsed as HTML, and LinkMovementMethod makes its
                        // links tappable. The links are coloured blue_677 with no underline.
                        binding.contentText.text = (bean.agreements?.content ?: "").fromHtmlCompat()
                        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
                        binding.contentText.setLinkTextColor(R.color.blue_677.getAsColor())
                        binding.contentText.gravity = Gravity.START
                        binding.contentText.removeLinksUnderline()
                        // Declining finishes the activity without opening any other screen.
                        negative("不同意") { finish() }
                        positive("同意") {
                            startActivity(
                                Intent(
                                    this@BootActivity,
                                    WelcomeActivity::class.java
                                ).putExtras(bundleOf())
                            )
                            finish()
                        }
                    }
                    // This return stops the direct WelcomeActivity launch below from running while
                    // the dialog waits for an answer.
                    return
                }
            }
            startActivity(
                Intent(
                    this@BootActivity,
                    WelcomeActivity::class.java
                ).putExtras(bundleOf())
            )
            finish()
            return
        }
        // With no stored auth there is nothing to verify, so checkLogin is skipped.
        if(UserHelper.instance.auth.isEmpty())
        {
            binding.shimmer.stopShimmer()
            startActivity(
                Intent(
                    this@BootActivity,
                    LoginActivity::class.java
                ).putExtras(bundleOf())
            )
            finish()
            return
        }
        mPresenter?.checkLogin()
    }
    /**
     * Uses the same baseUrl test as onApiError. When an address exists, it applies the same auth
     * routing as onControl without saving control data, so a failed control request does not block
     * start-up.
     */
    override fun onControlError(e: ApiException.RespException) {
        if(ConfigHelper.instance.baseUrl.isEmpty())
        {
            binding.shimmer.stopShimmer()
            TipsDialog(this).show {
                binding.contentText.text = "接口地址获取失败，请重试"
                negative("退出") { finish() }
                positive("重试") {
                    this@BootActivity.binding.shimmer.startShimmer()
                    mPresenter?.api()
                }
            }
        }
        else
        {
            if(UserHelper.instance.auth.isEmpty())
            {
                binding.shimmer.stopShimmer()
                startActivity(
                    Intent(
                        this@BootActivity,
                        LoginActivity::class.java
                    ).putExtras(bundleOf())
                )
                finish()
                return
            }
            mPresenter?.checkLogin()
        }
    }

    override fun onDestroy() {
        // The shimmer is stopped before the base class tears the activity down.
        binding.shimmer.stopShimmer()
        super.onDestroy()
    }

    override fun createPresenter(): BootPresenter {
        // The presenter is constructed with this activity, which implements BootContract.View.
        return BootPresenter(this)
    }
}
