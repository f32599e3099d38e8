// Stand-in for Clash's broadcast action names, each prefixed by the app's package name.
package com.github.kr328.clash.common.constants

import com.github.kr328.clash.common.Global

object Intents {
    private val prefix = "${Global.application.packageName}.intent.action."

    val ACTION_CLASH_STARTED = prefix + "CLASH_STARTED"
    val ACTION_CLASH_STOPPED = prefix + "CLASH_STOPPED"
    val ACTION_CLASH_REQUEST_STOP = prefix + "CLASH_REQUEST_STOP"
    val ACTION_SERVICE_RECREATED = prefix + "SERVICE_RECREATED"
    val ACTION_PROFILE_LOADED = prefix + "PROFILE_LOADED"
    val ACTION_PROFILE_CHANGED = prefix + "PROFILE_CHANGED"
    val ACTION_OVERRIDE_CHANGED = prefix + "OVERRIDE_CHANGED"
    val ACTION_PROFILE_UPDATE_COMPLETED = prefix + "PROFILE_UPDATE_COMPLETED"
    val ACTION_PROFILE_UPDATE_FAILED = prefix + "PROFILE_UPDATE_FAILED"
}
