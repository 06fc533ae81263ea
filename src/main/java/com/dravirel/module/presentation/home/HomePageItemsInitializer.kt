package com.dravirel.module.presentation.home

import com.dravirel.module.ui.model.IListItem

/**
 * Fills the home list from model.homePage.items once its recycler view is set up (posted to the
 * view, so it runs after the adapter and layout manager are attached).
 */
class HomePageItemsInitializer(private val fragment: HomeFragment) : Runnable {
    init {
        fragment.binding.container.recyclerView.post(this)
    }

    override fun run() {
        if (fragment.isUnavailable()) return
        @Suppress("UNCHECKED_CAST")
        fragment.homePageAdapter.setItems(ArrayList(fragment.model.homePage.items as List<IListItem>))
    }
}
