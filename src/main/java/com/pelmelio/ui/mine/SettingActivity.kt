/*
 * Settings screen for user options: the reminder switches, which are saved on the server through
 * the presenter, the access control mode, which is stored locally in ServiceStore, plus password
 * change, version check and outside links. Intent extras set the switches and the group link once
 * at launch. ConfigHelper control data decides which agreement rows appear and which update flow a
 * version check takes. Clicks and toggles call the presenter, and its callbacks (onUserUpdate,
 * onChangePwd, onVersion and their error forms) report back here. Access control changes are
 * refused while the clash service is running.
 */
package com.pelmelio.ui.mine

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.github.kr328.clash.service.model.AccessControlMode
import com.github.kr328.clash.service.store.ServiceStore
import com.gyf.immersionbar.ImmersionBar
import com.pelmelio.app.ENV
import com.pelmelio.app.compareVersion
import com.pelmelio.app.getAsString
import com.pelmelio.app.openBrowserUrl
import com.pelmelio.app.toastError
import com.pelmelio.app.toastSuccess
import com.pelmelio.app.toastWarning
import com.pelmelio.base.BaseActivity
import com.pelmelio.bayun.R
import com.pelmelio.databinding.ActivitySettingBinding
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.helper.UserHelper
import com.pelmelio.mvp.contract.SettingContract
import com.pelmelio.mvp.presenter.SettingPresenter
import com.pelmelio.mvp.request.UserUpdateRequest
import com.pelmelio.mvp.response.VersionBean
import com.pelmelio.net.ApiException
import com.pelmelio.net.ApiResponse
import com.pelmelio.remote.Remote
import com.pelmelio.utils.DateUtils
import com.pelmelio.utils.GsonUtils
import com.pelmelio.view.TipsDialog
import model.UiConfig
import model.UpdateConfig
import update.UpdateAppUtils

class SettingActivity : BaseActivity<ActivitySettingBinding, SettingPresenter>(ActivitySettingBinding::inflate), SettingContract.View, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Read once at launch, for the switches' first state.
     */
    private val mRemindExpire by lazy { intent.getIntExtra("remind_expire", 0) }

    /**
     * As with mRemindExpire, only 1 turns the switch on; a missing extra gives 0, so the switch
     * starts off.
     */
    private val mRemindTraffic by lazy { intent.getIntExtra("remind_traffic", 0) }

    /**
     * A missing extra becomes an empty string, and initView hides the group row, so its click
     * cannot open an empty link.
     */
    private val mTgGroup by lazy { intent.getStringExtra("tg_group") ?: "" }

    /**
     * Set in initView only when control data has agreements shown and a non-empty link; otherwise
     * it stays empty and its row stays hidden.
     */
    private var mServiceLink = ""

    private var mPrivacyLink = ""

    /**
     * Created on first use; it supplies the stored mode for both the label and the picker's
     * starting position, and the picker writes the new choice back to it.
     */
    private val mServiceStore by lazy { ServiceStore(this) }

    // Labels indexed in the order AcceptAll, AcceptSelected, DenySelected
    private val mAccessControlModeList by lazy {
        arrayListOf(
            AccessControlMode.AcceptAll.name,
            AccessControlMode.AcceptSelected.name,
            AccessControlMode.DenySelected.name
        )
    }

    /**
     * Read from the broadcasts on every access rather than cached, so each click sees the current
     * running state.
     */
    private val clashRunning: Boolean
        get() = Remote.broadcasts.clashRunning

    override fun createPresenter(): SettingPresenter {
        return SettingPresenter(this)
    }

    /**
     * Defaults to the stored mode. A null value shows the first label but still shows the packages
     * row, because that visibility check compares the value itself with AcceptAll.
     */
    private fun initAccessControlModeText(value: AccessControlMode? = mServiceStore.accessControlMode) {
        binding.tvAccessControlMode.text = when (value) {
            AccessControlMode.AcceptAll -> mAccessControlModeList[0]
            AccessControlMode.AcceptSelected -> mAccessControlModeList[1]
            AccessControlMode.DenySelected -> mAccessControlModeList[2]
            else -> mAccessControlModeList[0]
        }
        if (value == AccessControlMode.AcceptAll) {
            binding.tvAccessControlPackages.visibility = View.GONE
        } else {
            binding.tvAccessControlPackages.visibility = View.VISIBLE
        }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        // Runs after the base status bar setup and passes the placeholder view in the title layout
        // to ImmersionBar.
        ImmersionBar.setStatusBarView(this, binding.statusBarView.statusBarBinding.statusBarView)
    }

    override fun initView() {
        binding.statusBarView.titleView.text = "其他设置"
        binding.statusBarView.rightButton.visibility = View.GONE

        initAccessControlModeText()

        binding.switchExpired.isChecked = mRemindExpire == 1
        binding.switchTraffic.isChecked = mRemindTraffic == 1
        binding.llTgGroup.visibility = if (mTgGroup.isEmpty()) View.GONE else View.VISIBLE
        binding.tvVersion.text = ENV.APP.VERSION_NAME
        binding.tvBuildTime.text = getAsString(R.string.build_time)

        // Both agreement rows start hidden, and each is shown only when its own link is present
        // below, so one can show without the other.
        binding.tvAgreementService.visibility = View.GONE
        binding.tvAgreementPrivacy.visibility = View.GONE

        val controlData = ConfigHelper.instance.controlData
        if (controlData != null) {
            val agreements = controlData.agreements
            if (agreements?.show == true) {
                val serviceLink = agreements.serviceLink
                if (!serviceLink.isNullOrEmpty()) {
                    mServiceLink = serviceLink
                    binding.tvAgreementService.visibility = View.VISIBLE
                }
                val privacyLink = agreements.privacyLink
                if (!privacyLink.isNullOrEmpty()) {
                    mPrivacyLink = privacyLink
                    binding.tvAgreementPrivacy.visibility = View.VISIBLE
                }
            }
        }

        binding.statusBarView.backButton.setOnClickListener(this)
        binding.llAccessControlMode.setOnClickListener(this)
        binding.tvAccessControlPackages.setOnClickListener(this)
        binding.tvChangePwd.setOnClickListener(this)
        binding.llVersion.setOnClickListener(this)
        binding.slTgGroup.setOnClickListener(this)
        binding.tvAgreementService.setOnClickListener(this)
        binding.tvAgreementPrivacy.setOnClickListener(this)

        // These are attached after the isChecked assignments above, so setting the initial states
        // does not call onCheckedChanged and send an update.
        binding.switchExpired.setOnCheckedChangeListener(this)
        binding.switchTraffic.setOnCheckedChangeListener(this)

        // Admins can long-press the build time row to see the configured endpoints
        binding.llBuildTime.setOnLongClickListener {
            // Non-admins also return true, so their long press is consumed without showing
            // anything.
            if (!UserHelper.instance.admin) return@setOnLongClickListener true
            val content = buildString {
                append("Application ID：\n")
                append(ENV.APP.APPLICATION_ID)
                append("\n\n")
                append("Authorization Type：\n")
                append("永久版")
                append("\n\n")
                append("API Domain：\n")
                append(ConfigHelper.instance.baseUrl)
                append("\n\n")
                // Each endpoint is base plus suffix and is marked Activated only on an exact
                // string match with the current controlUrl; if none match, no endpoint is marked.
                val url1 = ENV.API.CONTROL_URL + ENV.API.CONTROL_SUFFIX
                append("API Primary")
                if (ConfigHelper.instance.controlUrl == url1) append(" (Activated)")
                append("：\n")
                append(url1)
                append("\n\n")
                val url2 = ENV.API.CONTROL_SPARE_URL + ENV.API.CONTROL_SPARE_SUFFIX
                append("API Spare")
                if (ConfigHelper.instance.controlUrl == url2) append(" (Activated)")
                append("：\n")
                append(url2)
                append("\n\n")
                val url3 = ENV.API.CONTROL_LAST_URL + ENV.API.CONTROL_LAST_SUFFIX
                append("API Last")
                if (ConfigHelper.instance.controlUrl == url3) append(" (Activated)")
                append("：\n")
                append(url3)
                append("\n\n")
                append("SUB URL：\n")
                append(ConfigHelper.instance.subUrl)
                append("\n")
            }
            TipsDialog(this@SettingActivity).show {
                title("Authorization Information")
                content(content)
                hidePositive()
                negative("OK")
                // The content is left-aligned and selectable, so the listed endpoints can be
                // copied.
                binding.contentText.gravity = Gravity.START
                binding.contentText.setTextIsSelectable(true)
            }
            return@setOnLongClickListener true
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.statusBarView.backButton -> {
                onBackPressed()
            }
            binding.llAccessControlMode -> {
                // The mode is locked while connected; the user must disconnect first.
                if (clashRunning) {
                    toastWarning("请先断开连接后再设置")
                    return
                }
                // Maps the stored mode to a picker index in the same order as
                // mAccessControlModeList, so the picker opens on the current mode.
                val selected = when (mServiceStore.accessControlMode) {
                    AccessControlMode.AcceptAll -> 0
                    AccessControlMode.AcceptSelected -> 1
                    AccessControlMode.DenySelected -> 2
                }
                OptionPicker(this).apply {
                    setTitle("切换访问控制模式")
                    setData(mAccessControlModeList)
                    setDefaultPosition(selected)
                    // The label is updated before the store write. Any index outside 0 to 2 falls
                    // back to AcceptAll.
                    setOnOptionPickedListener { position, _ ->
                        when (position) {
                            0 -> AccessControlMode.AcceptAll
                            1 -> AccessControlMode.AcceptSelected
                            2 -> AccessControlMode.DenySelected
                            else -> AccessControlMode.AcceptAll
                        }.also {
                            initAccessControlModeText(it)
                            mServiceStore.accessControlMode = it
                        }
                    }
                }.show()
            }
            binding.tvAccessControlPackages -> {
                if (clashRunning) {
                    toastWarning("请先断开连接后再设置")
                    return
                }
                // Opens the package selection screen with an empty bundle; like the mode picker,
                // it is blocked while running.
                startActivity(
                    Intent(this, AccessControlActivity::class.java).putExtras(
                        bundleOf()
                    )
                )
            }
            binding.tvChangePwd -> {
                ChangePwdDialog(this).show {
                    // The dialog's positive action sends the request; its result comes back
                    // through onChangePwd or onChangePwdError.
                    positive(ChangePwdPositiveAction(this@SettingActivity))
                }
            }
            binding.llVersion -> {
                // The result arrives in onVersion, or in onVersionError when the request fails.
                mPresenter?.version()
            }
            binding.slTgGroup -> {
                openBrowserUrl(this, mTgGroup)
            }
            binding.tvAgreementService -> {
                openBrowserUrl(this, mServiceLink)
            }
            binding.tvAgreementPrivacy -> {
                openBrowserUrl(this, mPrivacyLink)
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView) {
            binding.switchExpired -> {
                mPresenter?.userUpdate(UserUpdateRequest().apply {
                    // Only the changed field is sent. The third argument is the state before this
                    // change, which is restored if the update fails.
                    remind_expire = if (isChecked) 1 else 0
                }, buttonView, !isChecked)
            }
            binding.switchTraffic -> {
                mPresenter?.userUpdate(UserUpdateRequest().apply {
                    remind_traffic = if (isChecked) 1 else 0
                }, buttonView, !isChecked)
            }
        }
    }

    /**
     * On failure the dialog stays open so the user can try again; it is dismissed only on success.
     */
    override fun onChangePwd(success: Boolean, dialog: ChangePwdDialog) {
        if (!success) {
            toastError("修改失败，请重试")
            return
        }
        toastSuccess("修改成功")
        dialog.dismiss()
    }

    override fun onChangePwdError(e: ApiException.RespException) {
        // The exception message is parsed as an ApiResponse body. If parsing throws or gives null,
        // the raw message is shown. Otherwise the last old_password error wins, then the last
        // new_password error, then response.message, then the raw message. For example,
        // old_password ["a","b"] shows "b".
        var message = e.message
        var response: ApiResponse? = null
        try {
            response = GsonUtils.instance.gson.fromJson(message, ApiResponse::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (response != null) {
            message = response.errors?.old_password?.last() ?: when {
                response.errors?.new_password != null -> response.errors?.new_password?.last()
                else -> response.message
            } ?: e.message
        }
        toastError(message)
    }

    override fun onUserUpdate(success: Boolean, cb: CompoundButton?, isChecked: Boolean) {
        // Only a failure touches the switch. It is set back to the value passed in, the state
        // before the change, with the listener off so that no second update is sent.
        if (!success) {
            toastError("操作失败，请重试")
            cb?.setOnCheckedChangeListener(null)
            cb?.isChecked = isChecked
            cb?.setOnCheckedChangeListener(this)
        }
    }

    /**
     * Unlike onUserUpdate, this path always puts the switch back to its earlier state. The message
     * takes the last email error, then the last password error, then response.message, then the
     * raw text. The listener is detached around the reset so that no new update is sent.
     */
    override fun onUserUpdateError(e: ApiException.RespException, cb: CompoundButton?, isChecked: Boolean) {
        var message = e.message
        var response: ApiResponse? = null
        try {
            response = GsonUtils.instance.gson.fromJson(message, ApiResponse::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (response != null) {
            message = response.errors?.email?.last() ?: when {
                response.errors?.password != null -> response.errors?.password?.last()
                else -> response.message
            } ?: e.message
        }
        toastError(message)
        cb?.setOnCheckedChangeListener(null)
        cb?.isChecked = isChecked
        cb?.setOnCheckedChangeListener(this)
    }

    override fun onVersion(bean: VersionBean) {
        // Only when compareVersion reports the server version as newer does an update flow start.
        // If versionUpdateJump is true, a dialog offers a jump to the download page; otherwise the
        // APK is downloaded in-app through UpdateAppUtils.
        if (compareVersion(bean.android_version)) {
            val controlData = ConfigHelper.instance.controlData
            if (controlData?.versionUpdateJump == true) {
                TipsDialog(this).show {
                    title("发现新版本")
                    content("当前版本：${ENV.APP.VERSION_NAME}\n最新版本：${bean.android_version}\n是否跳转至下载页？")
                    // includeForceUpdate is true only when versionUpdateForce is explicitly false.
                    // Null control data makes it false here and also leaves the negative button in
                    // place, because hiding it needs an explicit true.
                    positive(listener = VersionJumpListener(this@SettingActivity, bean), includeForceUpdate = (ConfigHelper.instance.controlData?.versionUpdateForce == false))
                    if (ConfigHelper.instance.controlData?.versionUpdateForce == true) {
                        hideNegative()
                    }
                }
            } else {
                val uiConfig = UiConfig()
                uiConfig.uiType = "PLENTIFUL"
                uiConfig.titleTextSize = 18F
                val updateConfig = UpdateConfig()
                updateConfig.isDebug = false
                // Forced only when control data exists and versionUpdateForce is true; null
                // control data gives a normal, skippable update.
                updateConfig.force = ConfigHelper.instance.controlData?.versionUpdateForce == true
                updateConfig.apkSavePath = ENV.APP.UPDATE_APK_CACHE_FOLDER
                // Naming the file after the current time in milliseconds gives each download its
                // own file name in the cache folder.
                updateConfig.apkSaveName = DateUtils.currentTimeMillis().toString()
                updateConfig.isShowNotification = false
                updateConfig.notifyImgRes = R.mipmap.ic_launcher;
                updateConfig.showDownloadingToast = true
                updateConfig.alwaysShowDownLoadDialog = true
                UpdateAppUtils.getInstance().apkUrl(bean.android_download_url)
                    .updateTitle("发现新版本")
                    .updateContent("当前版本：${ENV.APP.VERSION_NAME}\n最新版本：${bean.android_version}")
                    .updateConfig(updateConfig)
                    .uiConfig(uiConfig)
                    .update()
            }
        } else {
            // Any version that compareVersion does not report as newer, including an equal one,
            // ends here with a success toast.
            toastSuccess("已是最新版本")
        }
    }

    /**
     * Uses the same parsing as onUserUpdateError, checking email and then password errors before
     * response.message, and falls back to the raw exception message when the body does not parse.
     */
    override fun onVersionError(e: ApiException.RespException) {
        var message = e.message
        var response: ApiResponse? = null
        try {
            response = GsonUtils.instance.gson.fromJson(message, ApiResponse::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (response != null) {
            message = response.errors?.email?.last() ?: when {
                response.errors?.password != null -> response.errors?.password?.last()
                else -> response.message
            } ?: e.message
        }
        toastError(message)
    }
}
