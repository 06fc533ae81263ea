package com.dravirel.module.core.base.fragment

import androidx.fragment.app.Fragment
import com.dravirel.module.presentation.cart.BasketFragment
import com.dravirel.module.presentation.home.HomeFragment
import com.dravirel.module.presentation.search.SearchFragment

/**
 * Builds the screen fragment for a screen type when a screen is added outside the navigation
 * graph. Store suggestions are shown by the search screen.
 */
object Fragments {
    @JvmStatic
    fun newInstance(type: FragmentTypes): Fragment = when (type) {
        FragmentTypes.HOME -> HomeFragment()
        FragmentTypes.BASKET -> BasketFragment()
        FragmentTypes.SEARCH, FragmentTypes.SERVICE_SUGGESTIONS -> SearchFragment()
        else -> throw IllegalArgumentException("No screen for $type")
    }
}
