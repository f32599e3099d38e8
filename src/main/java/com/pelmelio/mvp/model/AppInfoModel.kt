package com.pelmelio.mvp.model

import android.content.pm.ApplicationInfo

/**
 * 访问控制列表中的一个应用，checked 为是否选中
 */
class AppInfoModel(val info: ApplicationInfo, val label: String, var checked: Boolean)
