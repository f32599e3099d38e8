/*
 * Open MaterialTextView subclass with no behavior of its own, extended here by MarqueeTextView.
 */
package com.pelmelio.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView

open class MyTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MaterialTextView(context, attrs, defStyleAttr) {
}
