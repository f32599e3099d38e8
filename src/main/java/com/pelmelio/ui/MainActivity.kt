/*
 * Shows one of three injected fragments at a time under a bottom navigation bar, and checks for a
 * new app version on start. Fragments are swapped by hiding the visible one and adding or showing
 * the next, so each keeps its state, and currentFragment records which one is showing. initView
 * wires the bar, lets the mine fragment switch to the shop tab, and asks the presenter for version
 * data, which returns through onVersion. Back presses go first to the shop fragment, then need a
 * second press within 2000 ms to leave.
 */
package com.pelmelio.ui

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.pelmelio.app.AppManager
import com.pelmelio.app.ENV
import com.pelmelio.app.compareVersion
import com.pelmelio.app.openBrowserUrl
import com.pelmelio.app.toastWarning
import com.pelmelio.base.BaseActivity
import com.pelmelio.bayun.R
import com.pelmelio.databinding.ActivityMainBinding
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.mvp.contract.MainContract
import com.pelmelio.mvp.presenter.MainPresenter
import com.pelmelio.mvp.response.VersionBean
import com.pelmelio.remote.Remote
import com.pelmelio.ui.home.HomeFragment
import com.pelmelio.ui.mine.MineFragment
import com.pelmelio.ui.shop.ShopFragment
import com.pelmelio.utils.DateUtils
import com.pelmelio.view.TipsDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import model.UiConfig
import model.UpdateConfig
import update.UpdateAppUtils

@AndroidEntryPoint
class MainActivity : BaseActivity<ActivityMainBinding, MainPresenter>({ ActivityMainBinding.inflate(it) }),
    MainContract.View {

    @Inject
    lateinit var mHomeFragment: HomeFragment
    @Inject
    lateinit var mShopFragment: ShopFragment
    @Inject
    lateinit var mMineFragment: MineFragment
    // Null until the first tab selection; compared by reference here and in onBackPressed.
    private var currentFragment: Fragment? = null

    // Start of the two-second window for the double back press; reset on each warning.
    private var mExitTime: Long = 0

    private fun initBottomNav() {
        binding.bottomNav.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.item_home -> {
                    replaceFragment(mHomeFragment)
                }

                R.id.item_shop -> {
                    replaceFragment(mShopFragment)
                }

                R.id.item_mine -> {
                    replaceFragment(mMineFragment)
                }
            }
            // Returning true lets the bar mark the tapped item as selected.
            true
        }
        // Setting the selected item runs the listener above, so this also puts the home fragment
        // into the container on start.
        binding.bottomNav.selectedItemId = R.id.item_home
    }

    // On the first call the fragment is added and becomes current, so the second block is skipped
    // because both are equal. Later calls hide the old fragment, add the new one if it was never
    // added or else show it, and commit once.
    private fun replaceFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // 如果没有当前fragment
        if (currentFragment == null) {
            // commitAllowingStateLoss still commits after state is saved, but the change may be
            // lost if the activity is restored.
            transaction.add(R.id.container, fragment).commitAllowingStateLoss()
            currentFragment = fragment
        }
        // 替换
        if (currentFragment != fragment) {
            transaction.hide(currentFragment!!)
            if (!fragment.isAdded) {
                transaction.add(R.id.container, fragment)
            } else {
                transaction.show(fragment)
            }
            transaction.commitAllowingStateLoss()
            currentFragment = fragment
        }
    }

    override fun initView() {
        initBottomNav()

        // 我的 > 去商城
        mMineFragment.toShop = {
            binding.bottomNav.selectedItemId = R.id.item_shop
            replaceFragment(mShopFragment)
        }
        // The answer arrives in onVersion.
        mPresenter?.version()
    }

    override fun onBackPressed() {
        // 存在购物界面处理时的拦截
        if (currentFragment == mShopFragment && !mShopFragment.shouldOnBackPressed()) return
        // 当前是否在运行代理，返回时显示至桌面或直接退出应用程序
        val isClashRunning = getClashRunning()
        // 双击返回
        val mNowTime = DateUtils.currentTimeMillis()
        // For example, presses at 10000 and 11500 ms differ by 1500, so the second press acts; a
        // press at 12500 would differ by 2500 and only warn again.
        if ((mNowTime - mExitTime) > 2000) {
            toastWarning("再按一次" + (if (isClashRunning) "返回桌面" else "退出程序"))
            mExitTime = mNowTime
        } else {
            // While the remote flag is set, the home screen is brought up and the app is left
            // running; otherwise the app exits.
            if (isClashRunning) {
                val home = Intent()
                home.action = Intent.ACTION_MAIN
                home.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                home.addCategory(Intent.CATEGORY_HOME)
                startActivity(home)
            } else {
                AppManager.exit(this)
            }
        }
    }

    override fun createPresenter() = MainPresenter(this)

    // The version is the text before the first "|" of android_version, so "2.1.0|x" gives "2.1.0";
    // a null field gives an empty string, and compareVersion decides whether to offer it.
    override fun onVersion(bean: VersionBean) {
        val androidVersion = bean.android_version
        val newVersion = androidVersion?.substringBefore("|") ?: ""
        if (compareVersion(newVersion)) {
            // Only an exact true shows the browser dialog; false or null falls through to the
            // in-app updater.
            if (ConfigHelper.instance.controlData?.versionUpdateJump == true) {
                TipsDialog(this).show {
                    title("发现新版本")
                    content("当前版本：${ENV.APP.VERSION_NAME}\n最新版本：$newVersion\n是否跳转至下载页？")
                    // includeForceUpdate is true unless versionUpdateForce is exactly false, so
                    // null counts here, while the negative button is hidden only when the flag is
                    // exactly true.
                    positive(includeForceUpdate = ConfigHelper.instance.controlData?.versionUpdateForce != false) {
                        versionUpdateAction(this@MainActivity, bean)
                    }
                    if (ConfigHelper.instance.controlData?.versionUpdateForce == true) hideNegative()
                }
            } else {
                val uiConfig = UiConfig().apply { uiType = "PLENTIFUL" }
                uiConfig.titleTextSize = 18F
                val config = UpdateConfig().apply {
                    isDebug = false
                    force = ConfigHelper.instance.controlData?.versionUpdateForce == true
                    apkSavePath = ENV.APP.UPDATE_APK_CACHE_FOLDER
                    // A timestamp name gives each download its own file.
                    apkSaveName = DateUtils.currentTimeMillis().toString()
                    isShowNotification = false
                    notifyImgRes = R.mipmap.ic_launcher
                    showDownloadingToast = true
                    alwaysShowDownLoadDialog = true
                }
                UpdateAppUtils.getInstance()
                    .apkUrl(bean.android_download_url)
                    .updateTitle("发现新版本")
                    .updateContent("当前版本：${ENV.APP.VERSION_NAME}\n最新版本：$newVersion")
                    .updateConfig(config)
                    .uiConfig(uiConfig)
                    .update()
            }
        }
    }

    // Read on every back press, so the choice between the home screen and exit follows the current
    // flag.
    private fun getClashRunning() = Remote.broadcasts.clashRunning

}

// 跳转至新版本下载页
fun versionUpdateAction(activity: Activity, bean: VersionBean) = activity.openBrowserUrl(bean.android_download_url.orEmpty())
