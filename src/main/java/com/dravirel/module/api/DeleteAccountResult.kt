/*
 * Calls onResult after the delete request whatever the outcome, since neither argument is read.
 */
package com.dravirel.module.api

internal class DeleteAccountCallback(val onResult: () -> Unit) : (Void?, Throwable?) -> Unit {
    override fun invoke(p1: Void?, p2: Throwable?) {
        onResult()
    }
}
