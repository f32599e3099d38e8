// Stands in for AndroidPicker's OptionPicker (not served): a dialog listing the options that reports the picked position and item.
package com.github.gzuliyujiang.wheelpicker

import android.app.Activity
import android.app.AlertDialog
import android.view.Gravity
import android.widget.TextView
import com.github.gzuliyujiang.dialog.DialogConfig

class OptionPicker(private val activity: Activity) {

    private var title: CharSequence? = null
    private var options: List<*> = emptyList<Any>()
    private var selectedIndex = 0
    private var listener: ((position: Int, item: Any?) -> Unit)? = null

    fun setTitle(title: CharSequence) {
        this.title = title
    }

    fun setData(options: List<*>) {
        this.options = options
    }

    fun setDefaultPosition(index: Int) {
        selectedIndex = index
    }

    fun setOnOptionPickedListener(listener: (position: Int, item: Any?) -> Unit) {
        this.listener = listener
    }

    fun show() {
        val color = DialogConfig.color
        val padding = Math.round(16 * activity.resources.displayMetrics.density)
        val titleView = TextView(activity).apply {
            text = title
            textSize = 16f
            gravity = Gravity.CENTER
            setTextColor(color.titleTextColor)
            setPadding(padding, padding, padding, padding)
        }
        // A system single-choice list in an AlertDialog takes the place of the library's scrolling
        // wheel. Tapping a row only moves the selection, and the listener runs on OK.
        val dialog = AlertDialog.Builder(activity)
            .setCustomTitle(titleView)
            .setSingleChoiceItems(options.map { it.toString() }.toTypedArray(), selectedIndex) { _, which ->
                selectedIndex = which
            }
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                if (selectedIndex in options.indices) {
                    listener?.invoke(selectedIndex, options[selectedIndex])
                }
            }
            .show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color.okTextColor)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(color.cancelTextColor)
    }
}
