package com.dravirel.module.presentation.cart

import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.presentation.setting.BaseSettingsFragment

/**
 * Base of the basket screen.
 */
abstract class CartBaseFragment(type: FragmentTypes) : BaseSettingsFragment(type)
