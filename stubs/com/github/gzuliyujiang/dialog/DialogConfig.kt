// Stands in for AndroidPicker's DialogConfig (com.github.gzuliyujiang.dialog, not served): style and colours shared by the picker dialogs.
package com.github.gzuliyujiang.dialog

object DialogConfig {

    var color = DialogColor()
        private set

    /** The stand-in draws one style only (DialogStyle.One), so the choice is accepted as is. */
    @JvmStatic
    fun setDialogStyle(style: Int) {
    }

    @JvmStatic
    fun setDialogColor(color: DialogColor) {
        this.color = color
    }
}
