// Stand-in for the renamed Kustomer chat SDK (com.dranebex.*, Kus* classes): it is not served by the
// registry and its chat servers cannot be reached here. Conversations are kept in memory.
package com.dranebex.core.utils.log

import android.util.Log

/** Logs of the chat SDK, under one tag. */
object KusLog {
    private const val TAG = "Dranebex"

    @JvmStatic
    fun kusLogDebug(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    @JvmOverloads
    fun kusLogError(message: String, throwable: Throwable? = null, report: Boolean = false) {
        Log.e(TAG, message, throwable)
    }
}
