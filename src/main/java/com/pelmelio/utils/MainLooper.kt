/*
 * Lazily created singleton Handler bound to the main looper; runOnUiThread queues the block there
 * after delayMillis, behind already queued messages when the delay is zero.
 */
package com.pelmelio.utils

import android.os.Handler
import android.os.Looper

/**
 * 主线程执行
 */
class MainLooper private constructor() : Handler(Looper.getMainLooper()) {

    fun runOnUiThread(block: () -> Unit, delayMillis: Long = 0) {
        postDelayed(block, delayMillis)
    }

    companion object {
        val instance: MainLooper by lazy { MainLooper() }
    }
}
