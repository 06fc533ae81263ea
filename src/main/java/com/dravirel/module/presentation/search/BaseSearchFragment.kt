package com.dravirel.module.presentation.search

import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.presentation.setting.BaseSettingsFragment

/**
 * Base of the search screen.
 */
abstract class BaseSearchFragment(type: FragmentTypes) : BaseSettingsFragment(type) {
    /** Drops the screen's cached views; called when its view goes. */
    open fun clearCachedViews() {}

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }
}
