package com.dravirel.module.presentation.profile

import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.presentation.setting.BaseSettingsFragment

/**
 * Base of the profile web view screen (and of the recent orders screen): full-screen and title
 * flags, the analytics type name and the page cache hook.
 */
abstract class BaseFragment2(private val fragmentType: FragmentTypes) : BaseSettingsFragment(fragmentType) {

    private var fullScreen = false
    private var titleResId = -1

    /** A full-screen page hides MainActivity's nav bar. */
    fun setFullScreen(fullScreen: Boolean) {
        this.fullScreen = fullScreen
        showNavBar(!fullScreen)
    }

    /** Title resource shown by the host's header; View.NO_ID or -1 for none. */
    fun setTitleResId(resId: Int) {
        titleResId = resId
    }

    /** The name analytics reports the screen under. */
    open fun getTypeName(): String = fragmentType.name

    override fun screenName(): String = getTypeName()

    /** True while the screen cannot take a request (detached, removed or inactive). */
    fun isBusy(): Boolean = isUnavailable()
}
