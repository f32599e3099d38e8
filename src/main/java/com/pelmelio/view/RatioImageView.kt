/*
 * Sets adjustViewBounds after the superclass has read the attributes, so the view's bounds follow
 * its drawable's aspect ratio whatever the layout said.
 */
package com.pelmelio.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 按图片宽高比显示的ImageView
 */
class RatioImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    init {
        adjustViewBounds = true
    }
}
