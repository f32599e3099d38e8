// Stand-in for Clash's device-level service: here the engine runs in the app's process, so the service only hosts the app's binding.
package com.github.kr328.clash.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

class ClashService : Service() {
    override fun onBind(intent: Intent): IBinder = Binder()
}
