/*
 * Makes a smooth scroll in a grid stop with the target item at the top edge, instead of just
 * bringing it into view. smoothScrollToPosition builds a GridSnappingScroller, points it at the
 * position and starts it. The scroller takes its direction from the outer grid, uses a fixed speed
 * scaled by screen density, and snaps vertically to the start.
 */
package com.dravirel.module.libs

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SnappingGridLayoutManager(context: Context, spanCount: Int) :
    GridLayoutManager(context, spanCount) {

    /** Span of the special (full-width) rows: every column. */
    val specialSpan: Int
        get() = spanCount

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        // The scroller is inner, so it can use this grid for scroll vectors; a new one is made for
        // each call.
        val smoothScroller = GridSnappingScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    /**
     * Smooth scroller that aligns the target item with the start of the list
     */
    inner class GridSnappingScroller(context: Context) :
        LinearSmoothScroller(context) {
        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            return this@SnappingGridLayoutManager
                .computeScrollVectorForPosition(targetPosition)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // This is milliseconds per pixel. For example, 15 / 480 dpi is about 0.031 ms per
            // pixel, so a scroll covers the same physical distance in about the same time on any
            // density.
            return 15f / displayMetrics.densityDpi
        }

        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }
}
