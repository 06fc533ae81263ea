/*
 * Adapts a no-argument action to a one-argument callback, ignoring the data passed in.
 */
package com.dravirel.module.presentation.checkout

class PopupConfirmHandler(private val addAction: () -> Unit) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        addAction.invoke()
    }
}
