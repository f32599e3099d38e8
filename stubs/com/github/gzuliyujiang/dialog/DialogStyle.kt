// Stands in for AndroidPicker's DialogStyle (com.github.gzuliyujiang.dialog, not served): the dialog style ids.
package com.github.gzuliyujiang.dialog

object DialogStyle {
    const val One = 1
}
