// Stand-in for the renamed Kustomer chat SDK (com.dranebex.*, Kus* classes): it is not served by the
// registry and its chat servers cannot be reached here. Conversations are kept in memory.
package com.dranebex.ui.utils.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Makes the view visible. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Removes the view from the layout (GONE). */
fun View.remove() {
    visibility = View.GONE
}

/** Hides the soft keyboard shown for this view's window. */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}
