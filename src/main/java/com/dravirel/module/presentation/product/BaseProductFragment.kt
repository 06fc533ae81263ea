package com.dravirel.module.presentation.product

import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.presentation.setting.BaseSettingsFragment
import com.dravirel.module.ui.model.ServicesModel

/**
 * Base of the product collection screen.
 */
abstract class BaseProductFragment(type: FragmentTypes) : BaseSettingsFragment(type) {
    /** The services model, as the collection screen calls it (the menu it looks products up in). */
    val menu: ServicesModel
        get() = model

    /** Same as showNavBar, under the name the collection screen uses. */
    fun keepStateWhenDetached(enabled: Boolean) {
        showNavBar = enabled
    }

    /** Same as index, under the name the collection screen uses. */
    fun setDisplayMode(mode: Int) {
        index = mode
    }

    /** Drops the screen's cached item views. */
    open fun clearSelections() {}
}
