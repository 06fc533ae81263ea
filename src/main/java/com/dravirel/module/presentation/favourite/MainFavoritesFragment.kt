package com.dravirel.module.presentation.favourite

import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.presentation.setting.BaseSettingsFragment

/**
 * Base of the favourite products screen (one tab per store).
 */
abstract class MainFavoritesFragment(type: FragmentTypes) : BaseSettingsFragment(type)
