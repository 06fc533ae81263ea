package com.dravirel.module.presentation.order

import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.presentation.setting.BaseSettingsFragment

/**
 * Base of the order details screen.
 */
abstract class BaseOrderFragment(type: FragmentTypes) : BaseSettingsFragment(type)
