/*
 * Shows the wallet balance and its unit, both read as strings from the starting intent's "balance"
 * and "balance_unit" extras. It has no presenter and makes no requests.
 */
package com.pelmelio.ui.mine

import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.pelmelio.base.BaseActivity
import com.pelmelio.base.BasePresenter
import com.pelmelio.databinding.ActivityWalletBinding

/**
 * 我的钱包
 */
class WalletActivity : BaseActivity<ActivityWalletBinding, BasePresenter<*>>({ ActivityWalletBinding.inflate(it) }) {

    // These are lazy, so the intent is read only when initView first uses them. A missing extra
    // yields null, which leaves the text view empty.
    private val mBalance by lazy { intent.getStringExtra("balance") }
    private val mBalanceUnit by lazy { intent.getStringExtra("balance_unit") }

    override fun createPresenter(): BasePresenter<*>? = null

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.setStatusBarView(this, binding.statusBarView.statusBarBinding.statusBarView)
    }

    override fun initView() {
        binding.statusBarView.titleView.text = "我的钱包"
        binding.statusBarView.backButton.setOnClickListener { onBackPressed() }
        binding.statusBarView.rightButton.visibility = View.GONE

        binding.tvBalance.text = mBalance
        binding.tvUnit.text = mBalanceUnit
    }

}
