/*
 * Single-line text view that scrolls overflowing text as a marquee; isFocused returns true so the
 * marquee runs without real focus, and setText(String) ignores empty strings, keeping the previous
 * text.
 */
package com.pelmelio.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

/**
 * 跑马灯
 */
class MarqueeTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : MyTextView(context, attrs, defStyleAttr) {
    
    
    override fun isFocused(): Boolean {
        return true
    }
    
    fun setText(s: String) {
        if (s.isNotEmpty()) setText(s as CharSequence)
    }
    
    init {
        setSingleLine()
        setLines(1)
        setMaxLines(1)
        ellipsize = TextUtils.TruncateAt.MARQUEE
    }
}
