// Stand-in for Clash's service broadcast helpers: tells the app's receivers that the service process was recreated.
package com.github.kr328.clash.service.util

import android.content.Context
import android.content.Intent
import com.github.kr328.clash.common.constants.Intents
import com.github.kr328.clash.common.constants.Permissions

fun Context.sendServiceRecreated() {
    sendBroadcast(Intent(Intents.ACTION_SERVICE_RECREATED).setPackage(packageName), Permissions.RECEIVE_SELF_BROADCASTS)
}
