/*
 * Binds ClashService with BIND_AUTO_CREATE, which creates the service if needed, and reports
 * crashed when the platform calls onServiceDisconnected, which happens when the service's process
 * dies, not on unbind.
 */
package com.pelmelio.remote

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.github.kr328.clash.service.ClashService

/**
 * 应用可见时绑定Clash服务，服务意外断开时回调 crashed
 */
class Service(private val context: Application, private val crashed: () -> Unit) {
    private val connection = object : ServiceConnection {
        // The binder goes unused; the binding only keeps the service alive and watched.
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {}

        override fun onServiceDisconnected(name: ComponentName?) = crashed()
    }

    fun bind() {
        context.bindService(Intent(context, ClashService::class.java), connection, Context.BIND_AUTO_CREATE)
    }

    fun unbind() {
        context.unbindService(connection)
    }
}
