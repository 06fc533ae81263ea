package com.dravirel.module.presentation.profile

import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.presentation.setting.BaseSettingsFragment

/**
 * Base of the profile web view screen.
 */
abstract class BaseFragment2(type: FragmentTypes) : BaseSettingsFragment(type)
