package com.dravirel.module.presentation.order

import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.presentation.setting.BaseSettingsFragment
import com.dravirel.module.utils.permission.PermissionHelper

/**
 * Base of the order details screen: bottom navigation and menu flags, the permission helper and
 * the router under the names that screen uses.
 */
abstract class BaseOrderFragment(type: FragmentTypes) : BaseSettingsFragment(type) {

    private var showBottomNavigation = true
    private var menuResource = -1

    /** Whether MainActivity shows its bottom navigation over this screen. */
    fun setShowBottomNavigation(show: Boolean) {
        showBottomNavigation = show
        showNavBar(show)
    }

    /** Toolbar menu of the screen; -1 for none. */
    fun setMenuResource(resId: Int) {
        menuResource = resId
    }

    fun permissionHandler(): PermissionHelper = permissionHelper
}
