package com.dravirel.module.presentation.notify_me

import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.presentation.setting.BaseSettingsFragment

/**
 * Base of the notify-me items screen.
 */
abstract class BaseMenuFragment(type: FragmentTypes) : BaseSettingsFragment(type)
