package com.dravirel.module.utils.view

/**
 * Chooses the indicator and divider colours of each tab of a [SlidingTabLayout].
 */
interface TabColorizer {
    fun getIndicatorColor(position: Int): Int

    fun getDividerColor(position: Int): Int
}
