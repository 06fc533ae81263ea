package com.dravirel.module.presentation.home

import com.dravirel.module.ui.model.IListItem

/**
 * Fills the home list from model.homePage.items as its view is set up, before the fragment starts
 * and takes the kept cuisine filter.
 */
class HomePageItemsInitializer(fragment: HomeFragment) {
    init {
        @Suppress("UNCHECKED_CAST")
        fragment.homePageAdapter.setItems(ArrayList(fragment.model.homePage.items as List<IListItem>))
    }
}
