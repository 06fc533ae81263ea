package com.dravirel.module.presentation.favourite

import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.presentation.setting.BaseSettingsFragment

/**
 * Base of the favourite stores screen.
 */
abstract class BaseFavoritesFragment(type: FragmentTypes) : BaseSettingsFragment(type)
