// Stands in for Toaster (com.hjq.toast, not served): shows a Toast with the given layout, gravity/offset and text.
package com.hjq.toast

import android.app.Application
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

object Toaster {

    private lateinit var application: Application
    private var layoutId = 0
    private var gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    private var xOffset = 0
    private var yOffset = 0

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    /** Layout of the next toasts; its text goes to the TextView with id android:id/message. */
    @JvmStatic
    fun setView(id: Int) {
        layoutId = id
    }

    @JvmStatic
    fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) {
        this.gravity = gravity
        this.xOffset = xOffset
        this.yOffset = yOffset
    }

    @JvmStatic
    fun show(text: CharSequence?) {
        // This call needs setView first and a thread with a Looper. Toaster itself has a default
        // style and posts its toasts to the main thread.
        val view = LayoutInflater.from(application).inflate(layoutId, null)
        view.findViewById<TextView>(android.R.id.message)?.text = text
        Toast(application).apply {
            duration = Toast.LENGTH_SHORT
            @Suppress("DEPRECATION")
            this.view = view
            setGravity(gravity, xOffset, yOffset)
        }.show()
    }
}
