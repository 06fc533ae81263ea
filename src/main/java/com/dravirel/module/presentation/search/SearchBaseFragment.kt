package com.dravirel.module.presentation.search

import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.presentation.setting.BaseSettingsFragment

/**
 * Base of the search-page collection screen.
 */
abstract class SearchBaseFragment(type: FragmentTypes) : BaseSettingsFragment(type) {
    /** Whether the content is laid out under the system bars. */
    var insets = false

    /** The nav bar tab of the screen, -1 for none. */
    var navId: Int
        get() = index
        set(value) {
            index = value
        }

    /** Drops the screen's cached collection views; called when its view goes. */
    open fun clearCollectionCache() {}

    override fun onDestroyView() {
        super.onDestroyView()
        clearCollectionCache()
    }
}
