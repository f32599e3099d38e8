/*
 * Keeps app-local values in the private "app" preferences file.
 */
package com.pelmelio.store

import android.content.Context

/**
 * 应用本地记录
 */
class AppStore(context: Context) {
    /**
     * updatedAt yields -1 until a value is stored; writes use apply, so saving to disk happens in
     * the background.
     */
    private val prefs = context.getSharedPreferences("app", Context.MODE_PRIVATE)

    /**
     * 上次校验通过的安装更新时间
     */
    var updatedAt: Long
        get() = prefs.getLong("updated_at", -1)
        set(value) = prefs.edit().putLong("updated_at", value).apply()
}
