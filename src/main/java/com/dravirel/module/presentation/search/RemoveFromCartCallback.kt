package com.dravirel.module.presentation.search

import com.dravirel.module.ui.model.EventManager

/**
 * Runs once a search result's basket count went down: redraws its row and the basket badge.
 */
class RemoveFromCartCallback(private val fragment: SearchFragment, private val position: Int) : Runnable {
    override fun run() {
        if (fragment.isUnavailable()) return
        fragment.searchAdapter.notifyItemChanged(position)
        EventManager.getInstance().updateCart()
    }
}
