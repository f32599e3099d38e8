/*
 * Shows a first-run guide as swipeable pages in a ViewPager2, then hands off to login. Each page
 * is a WelcomeFragment built from the picture, title and text at the same index, and each page
 * gets the done callback. done records that the first start is over, opens LoginActivity and
 * finishes this screen.
 */
package com.pelmelio.ui

import android.content.Intent
import androidx.core.os.bundleOf
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.pelmelio.base.BaseActivity
import com.pelmelio.base.BaseFragmentStateAdapter
import com.pelmelio.base.BasePresenter
import com.pelmelio.bayun.R
import com.pelmelio.databinding.ActivityWelcomeBinding
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.ui.login.LoginActivity
import kotlin.math.max

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding, BasePresenter<*>>({ ActivityWelcomeBinding.inflate(it) }) {

    // Matched by index with the title and text lists, which must be at least as long as this one
    // or initView fails.
    private val mPicList by lazy {
        arrayListOf(R.drawable.pic_welcome_1, R.drawable.pic_welcome_2, R.drawable.pic_welcome_3)
    }
    private val mTitleList by lazy { welcomeTitles() }
    private val mTextList by lazy { welcomeTexts() }

    /**
     * Marks first start as done before leaving, and finish drops this screen from the back stack.
     * Pages that the system restores come back without their callback and call this one.
     */
    val done: () -> Unit = {
        ConfigHelper.instance.firstStartDone()
        startActivity(Intent(this, LoginActivity::class.java).putExtras(bundleOf()))
        finish()
    }

    // A transparent status bar and a hidden navigation bar let the guide pictures fill the screen.
    override fun initStatusBar() {
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            init()
        }
    }

    override fun initView() {
        val fragments = ArrayList<WelcomeFragment>().apply {
            for (i in mPicList.indices) {
                add(
                    WelcomeFragment.instance(
                        i,
                        mPicList[i],
                        mPicList.size,
                        mTitleList[i],
                        mTextList[i],
                        done)
                )
            }
        }
        binding.viewPagerSecond.adapter = BaseFragmentStateAdapter(this, fragments)
        // With three pages this is max(2, 1) = 2, so all pages stay alive; the max keeps it at 1
        // or more, since ViewPager2 rejects 0.
        binding.viewPagerSecond.offscreenPageLimit = max(fragments.size - 1, 1)
        // false jumps to the first page without a scroll animation.
        binding.viewPagerSecond.setCurrentItem(0, false)
    }

    // No presenter is needed here.
    override fun createPresenter(): BasePresenter<*>? = null

    // 每张引导图对应一条标题和一条说明
    private fun welcomeTitles() = arrayListOf("全球节点", "安全加密", "一键连接")

    // Same order as the pictures.
    private fun welcomeTexts() = arrayListOf("多地区优质线路，随时切换", "全程加密传输，保护您的隐私", "轻点即可连接，畅享自由网络")

}
