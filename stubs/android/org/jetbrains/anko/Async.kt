// Stand-in for Anko Commons (org.jetbrains.anko:anko-commons): the library is not served by the
// registry, so the one helper the app calls is written here with the library's behaviour.
package org.jetbrains.anko

import android.content.Context
import android.os.Handler
import android.os.Looper

private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

/** Runs [f] on the main thread: at once when already on it, else posted to the main looper. */
fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (Looper.getMainLooper() == Looper.myLooper()) f() else mainHandler.post { f() }
}
