package com.dravirel.module.presentation.address.edit

import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.presentation.setting.BaseSettingsFragment

/**
 * Base of the edit address screen.
 */
abstract class AddressEditBaseFragment(type: FragmentTypes) : BaseSettingsFragment(type)
