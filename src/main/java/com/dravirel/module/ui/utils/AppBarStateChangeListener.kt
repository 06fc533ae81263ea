/*
 * Turns AppBarLayout scroll offsets into three states and calls onStateChanged only when the state
 * differs from the last one seen. Offset 0 is expanded, an offset whose size reaches
 * totalScrollRange is collapsed, and anything between is idle.
 */
package com.dravirel.module.ui.utils

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State { EXPANDED, COLLAPSED, IDLE }

    /**
     * Starts IDLE, so a first offset between the ends gives no callback.
     */
    private var mCurrentState = State.IDLE

    final override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        mCurrentState = if (offset == 0) {
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(State.EXPANDED)
            }
            State.EXPANDED
        } else if (abs(offset) >= appBarLayout.totalScrollRange) {
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(State.COLLAPSED)
            }
            State.COLLAPSED
        } else {
            if (mCurrentState != State.IDLE) {
                onStateChanged(State.IDLE)
            }
            State.IDLE
        }
    }

    abstract fun onStateChanged(state: State)
}
