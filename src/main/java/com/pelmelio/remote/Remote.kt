/*
 * Ties the remote service and broadcast receivers to the app's visibility. launch() feeds
 * visibility changes into a channel and starts a background coroutine. That coroutine first checks
 * the installed APK whenever its update time has changed since the stored one. It then binds or
 * unbinds the service as each visibility value arrives.
 */
package com.pelmelio.remote

import android.content.Context
import com.github.kr328.clash.common.Global
import com.pelmelio.store.AppStore
import com.pelmelio.utils.ApplicationObserver
import com.pelmelio.utils.verifyApk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

object Remote {
    val broadcasts = Broadcasts(Global.application)
    val service = Service(Global.application) { }
    /**
     * A conflated channel keeps only the newest value, so quick toggles collapse into the latest
     * state and trySend never suspends.
     */
    private val visible = Channel<Boolean>(Channel.CONFLATED)

    private suspend fun run() {
        with(AppStore(Global.application)) {
            val lastUpdated  = Global.application.getLastUpdated()

            // Only a successful check stores the new time, so a failed check runs again on the
            // next launch.
            if(updatedAt != lastUpdated) {
                if (Global.application.verifyApk()) {
                    updatedAt = lastUpdated
                }else{
                    // APK verification failed: close every open activity
                    ApplicationObserver.createdActivities.forEach { activity ->
                        activity.finish()
                    }
                }
            }

        }

        // This loop never ends; receive() suspends until the next visibility change.
        while (true) {
            if (visible.receive()) {
                service.bind()
                broadcasts.register()
            } else {
                service.unbind()
                broadcasts.unregister()
            }
        }
    }

    fun launch() {
        // The observer is attached before the callback is set so that visibility events start to
        // flow.
        ApplicationObserver.attach(Global.application)
        ApplicationObserver.onVisibleChanged {
            visible.trySend(it)
        }

        Global.launch(Dispatchers.IO) {
            run()
        }
    }

    /**
     * lastUpdateTime is in milliseconds since the epoch and changes on each install or update.
     */
    private fun Context.getLastUpdated(): Long {
        return packageManager.getPackageInfo(
            packageName,
            0
        ).lastUpdateTime
    }
}
