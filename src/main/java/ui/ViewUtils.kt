package ui

import android.view.View

/** Helpers for fragment root views. */
object ViewUtils {
    /**
     * Makes a fragment's root view take the touches that land on it, so a screen added on top of
     * another does not pass taps through to the one underneath.
     */
    @JvmStatic
    fun prepareView(view: View) {
        view.isClickable = true
        view.isFocusable = true
    }
}
