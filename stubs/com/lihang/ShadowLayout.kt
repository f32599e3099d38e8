// Stands in for ShadowLayout (com.lihang, not served): a FrameLayout that draws its background colour and stroke.
package com.lihang

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.pelmelio.bayun.R

class ShadowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val shape = GradientDrawable()
    private val strokeWidth: Int

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout)
        shape.setColor(a.getColor(R.styleable.ShadowLayout_hl_layoutBackground, Color.TRANSPARENT))
        shape.cornerRadius = a.getDimension(R.styleable.ShadowLayout_hl_cornerRadius, 0f)
        strokeWidth = a.getDimensionPixelSize(R.styleable.ShadowLayout_hl_strokeWidth, Math.round(resources.displayMetrics.density))
        if (a.hasValue(R.styleable.ShadowLayout_hl_strokeColor)) {
            setStrokeColor(a.getColor(R.styleable.ShadowLayout_hl_strokeColor, Color.TRANSPARENT))
        }
        a.recycle()
        // Only the fill, corners and stroke are drawn here; the library's ShadowLayout also paints
        // a shadow around its content.
        background = shape
    }

    fun setLayoutBackground(color: Int) {
        shape.setColor(color)
    }

    fun setStrokeColor(color: Int) {
        shape.setStroke(strokeWidth, color)
    }
}
