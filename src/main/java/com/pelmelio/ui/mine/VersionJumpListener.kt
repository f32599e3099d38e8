/*
 * Opens the download URL of the given VersionBean when invoked; a null URL is passed as an empty
 * string.
 */
package com.pelmelio.ui.mine

import com.pelmelio.app.openBrowserUrl
import com.pelmelio.mvp.response.VersionBean

/**
 * 新版本对话框的确认：打开下载页
 */
class VersionJumpListener(private val activity: SettingActivity, private val bean: VersionBean) : () -> Unit {
    override fun invoke() {
        activity.openBrowserUrl(bean.android_download_url ?: "")
    }
}
