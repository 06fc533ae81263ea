/*
 * Makes a smooth scroll in a non-reversed linear list stop with the target item aligned to the
 * list's start edge. smoothScrollToPosition creates a LinearSnappingScroller, sets the target and
 * starts it through the layout manager. The scroller asks the outer manager which way to move and
 * snaps to the start on both axes, so the same class serves vertical and horizontal lists.
 */
package com.dravirel.module.libs

import android.content.Context
import android.graphics.PointF
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * The third argument fixes reverseLayout to false, so "start" is always the top or left edge.
 */
class SnappingLinearLayoutManager(context: Context, orientation: Int) :
    LinearLayoutManager(context, orientation, false) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        val smoothScroller = LinearSnappingScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    /**
     * Smooth scroller that aligns the target item with the start of the list
     */
    inner class LinearSnappingScroller(context: Context) :
        LinearSmoothScroller(context) {
        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            // This delegates to the outer manager, whose vector sign tells the scroller which way
            // the target lies before that item is laid out.
            return this@SnappingLinearLayoutManager
                .computeScrollVectorForPosition(targetPosition)
        }

        /**
         * Both vertical and horizontal alignment snap to the start.
         */
        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }

        override fun getHorizontalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }
}
