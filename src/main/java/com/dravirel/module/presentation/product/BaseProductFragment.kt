package com.dravirel.module.presentation.product

import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.presentation.setting.BaseSettingsFragment

/**
 * Base of the product collection screen.
 */
abstract class BaseProductFragment(type: FragmentTypes) : BaseSettingsFragment(type)
