package com.dravirel.module.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical LinearLayoutManager that swallows the "inconsistency detected" crash RecyclerView throws
 * when a list is replaced while it lays out.
 */
class MLinearLayoutManger(context: Context?) : LinearLayoutManager(context) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // The next layout pass draws the new data.
        }
    }

    override fun supportsPredictiveItemAnimations(): Boolean = false
}
