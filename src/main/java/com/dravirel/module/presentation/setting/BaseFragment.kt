package com.dravirel.module.presentation.setting

import com.dravirel.module.core.base.fragment.FragmentTypes

/**
 * Base of the settings screen.
 */
abstract class BaseFragment(type: FragmentTypes) : BaseSettingsFragment(type)
