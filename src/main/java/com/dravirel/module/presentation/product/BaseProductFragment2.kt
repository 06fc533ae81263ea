package com.dravirel.module.presentation.product

import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.presentation.setting.BaseSettingsFragment

/**
 * Base of the product details screen.
 */
abstract class BaseProductFragment2(type: FragmentTypes) : BaseSettingsFragment(type)
