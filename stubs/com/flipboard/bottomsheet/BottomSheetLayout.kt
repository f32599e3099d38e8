// Stands in for Flipboard's BottomSheetLayout (com.flipboard.bottomsheet, not served): shows a sheet view over its content and dismisses it.
package com.flipboard.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

class BottomSheetLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** Dims the content under the sheet; a tap on it dismisses the sheet. */
    private val dimView = View(context).apply {
        setBackgroundColor(0x66000000)
        setOnClickListener { dismissSheet() }
    }
    private var sheetView: View? = null

    fun showWithSheetView(sheetView: View) {
        dismissSheet()
        this.sheetView = sheetView
        // The dim view and sheet appear at once here; the library's BottomSheetLayout slides the
        // sheet in and lets the user drag it.
        addView(dimView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(sheetView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    fun dismissSheet() {
        sheetView?.let {
            removeView(dimView)
            removeView(it)
        }
        sheetView = null
    }

    fun isSheetShowing(): Boolean = sheetView != null
}
