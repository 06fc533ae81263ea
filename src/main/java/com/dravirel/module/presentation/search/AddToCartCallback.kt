package com.dravirel.module.presentation.search

import com.dravirel.module.ui.model.EventManager

/**
 * Runs once a product tapped in the search results went into the basket: redraws its row and the
 * basket badge.
 */
class AddToCartCallback(private val fragment: SearchFragment, private val position: Int) : Runnable {
    override fun run() {
        if (fragment.isUnavailable()) return
        fragment.searchAdapter.notifyItemChanged(position)
        EventManager.getInstance().updateCart()
    }
}
