// Stand-in for Clash's log: writes to Android's log under the tag "Clash".
package com.github.kr328.clash.common.log

object Log {
    fun d(message: String, throwable: Throwable? = null) {
        android.util.Log.d("Clash", message, throwable)
    }
}
