package com.dravirel.module.core.async

import android.os.Handler
import android.os.Looper
import callbacks.Callback
import java.util.concurrent.Executors

/**
 * Loads one page for a paging screen: reset() on the main thread, fetch() on a background thread,
 * then publish(result) back on the main thread. Starts as soon as it is created.
 */
class BannerLoader(private val callback: Callback) {
    init {
        val main = Handler(Looper.getMainLooper())
        callback.reset()
        executor.execute {
            val result = callback.fetch()
            main.post { callback.publish(result) }
        }
    }

    private companion object {
        val executor = Executors.newSingleThreadExecutor()
    }
}
