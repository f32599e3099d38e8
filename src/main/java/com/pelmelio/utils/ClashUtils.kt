/*
 * Helpers for the Clash service: one asks it to stop by broadcast, and the other turns a flag
 * emoji in a node name into a bundled asset path.
 */
package com.pelmelio.utils

import android.content.Context
import android.content.Intent
import com.github.kr328.clash.common.constants.Intents
import com.github.kr328.clash.common.constants.Permissions

/**
 * 请求停止VPN，停止后广播 ACTION_CLASH_STOPPED
 */
fun Context.stopClashService() {
    // setPackage keeps the broadcast inside this app, and only receivers holding
    // RECEIVE_SELF_BROADCASTS get it.
    sendBroadcast(Intent(Intents.ACTION_CLASH_REQUEST_STOP).setPackage(packageName), Permissions.RECEIVE_SELF_BROADCASTS)
}

@JvmName("stopClashServiceOf")
fun stopClashService(context: Context) = context.stopClashService()

/**
 * 节点名中国旗（区域指示符）对应的国旗图标 assets/flags/<国家码>.svg，没有国旗时为 null
 */
fun String.icon(): String? {
    val points = codePoints().toArray()
    val index = points.indices.firstOrNull { it + 1 < points.size && points[it] in 0x1F1E6..0x1F1FF && points[it + 1] in 0x1F1E6..0x1F1FF } ?: return null
    // Only the first adjacent pair counts, and each indicator maps to a letter by its offset from
    // U+1F1E6: U+1F1ED gives 'h' and U+1F1F0 gives 'k', so that pair yields flags/hk.svg.
    val code = String(charArrayOf('a' + (points[index] - 0x1F1E6), 'a' + (points[index + 1] - 0x1F1E6)))
    return "file:///android_asset/flags/$code.svg"
}
