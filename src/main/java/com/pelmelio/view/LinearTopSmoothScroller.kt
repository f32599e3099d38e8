/*
 * Smooth-scrolls a RecyclerView so the target item lines up with the top edge; with fast set, the
 * time per pixel is divided by 4, so the scroll runs four times quicker.
 */
package com.pelmelio.view

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * 平滑滚动到目标项并停在顶部；fast 为 true 时滚动更快
 */
class LinearTopSmoothScroller(context: Context, private val fast: Boolean) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
        super.calculateSpeedPerPixel(displayMetrics) / if (fast) 4 else 1
}
