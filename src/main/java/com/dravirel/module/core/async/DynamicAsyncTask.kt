/*
 * Runs a callback's fetch on the IO dispatcher, then passes the stored result to publish on the
 * main dispatcher; reset runs first in the same coroutine.
 */
package com.dravirel.module.core.async

import callbacks.Callback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class DynamicAsyncTask(ref: Callback) {

    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)
    private var callback = ref
    var asyncResult: Any? = null

    fun execute() {
        scope.launch {
            callback.reset() //Reset callback
            callAsync() //Run async task
        }
    }

    private suspend fun callAsync() {
        val job = scope.launch { asyncResult = callback.fetch() }
        // Joining makes publish wait until fetch has stored asyncResult.
        job.join()
        scope.launch(Dispatchers.Main) {
            callback.publish(asyncResult)
        }
    }
}
