package com.dravirel.module.presentation.favourite

import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.presentation.setting.BaseSettingsFragment

/**
 * Base of the favourite products screen (one tab per store).
 */
abstract class MainFavoritesFragment(type: FragmentTypes) : BaseSettingsFragment(type) {
    /** The name analytics reports the screen under. */
    abstract val trackingName: String

    override fun screenName(): String = trackingName

    /** Drops the screen's cached views; called when its view goes. */
    open fun clearCaches() {}

    override fun onDestroyView() {
        super.onDestroyView()
        clearCaches()
    }
}
