package com.dravirel.module.presentation.search

import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.presentation.setting.BaseSettingsFragment

/**
 * Base of the search-page collection screen.
 */
abstract class SearchBaseFragment(type: FragmentTypes) : BaseSettingsFragment(type)
