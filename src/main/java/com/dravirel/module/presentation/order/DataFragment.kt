package com.dravirel.module.presentation.order

import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.presentation.setting.BaseSettingsFragment

/**
 * Base of the order history screen.
 */
abstract class DataFragment(type: FragmentTypes) : BaseSettingsFragment(type)
