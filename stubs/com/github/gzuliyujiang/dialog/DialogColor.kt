// Stands in for AndroidPicker's DialogColor (com.github.gzuliyujiang.dialog, not served): the colours of the picker dialogs.
package com.github.gzuliyujiang.dialog

import android.graphics.Color

class DialogColor {

    var titleTextColor = Color.BLACK
        private set
    var okTextColor = Color.BLACK
        private set
    var cancelTextColor = Color.GRAY
        private set

    fun titleTextColor(color: Int) = apply { titleTextColor = color }

    fun okTextColor(color: Int) = apply { okTextColor = color }

    fun cancelTextColor(color: Int) = apply { cancelTextColor = color }
}
