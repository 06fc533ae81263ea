package com.dravirel.module.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Vertical layout manager for lists nested in a scrolling parent: the list itself never scrolls.
 */
class NonScrollingManager(context: Context?) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean = false
}
