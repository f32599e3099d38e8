// Stand-in for Clash's service settings: the per-app proxy mode and package list, kept in shared preferences.
package com.github.kr328.clash.service.store

import android.content.Context
import com.github.kr328.clash.service.model.AccessControlMode

class ServiceStore(context: Context) {
    private val prefs = context.getSharedPreferences("service", Context.MODE_PRIVATE)

    var accessControlMode: AccessControlMode
        get() = AccessControlMode.valueOf(prefs.getString("access_control_mode", null) ?: AccessControlMode.AcceptAll.name)
        set(value) = prefs.edit().putString("access_control_mode", value.name).apply()

    var accessControlPackages: Set<String>
        get() = prefs.getStringSet("access_control_packages", null) ?: emptySet()
        set(value) = prefs.edit().putStringSet("access_control_packages", value).apply()
}
