/*
 * Keeps clashRunning in step with Clash. register listens for the started and stopped broadcasts,
 * then seeds the flag from Clash.running; unregister stops listening and must follow a register.
 */
package com.pelmelio.remote

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.github.kr328.clash.common.constants.Intents
import com.github.kr328.clash.common.constants.Permissions
import com.github.kr328.clash.core.Clash

/**
 * 应用可见时跟随VPN的启动/停止广播
 */
class Broadcasts(private val context: Application) {
    var clashRunning: Boolean = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                Intents.ACTION_CLASH_STARTED -> clashRunning = true
                Intents.ACTION_CLASH_STOPPED -> clashRunning = false
            }
        }
    }

    fun register() {
        // Only senders holding RECEIVE_SELF_BROADCASTS get through, and the null handler runs
        // onReceive on the main thread. Registering before reading Clash.running means no change
        // in between is lost.
        context.registerReceiver(receiver, IntentFilter().apply {
            addAction(Intents.ACTION_CLASH_STARTED)
            addAction(Intents.ACTION_CLASH_STOPPED)
        }, Permissions.RECEIVE_SELF_BROADCASTS, null)
        // 不可见期间的变化
        clashRunning = Clash.running
    }

    fun unregister() {
        context.unregisterReceiver(receiver)
    }
}
