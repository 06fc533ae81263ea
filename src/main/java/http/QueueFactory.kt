package http

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

/**
 * Request queues for one-off calls to outside services (such as geocoding).
 */
object QueueFactory {
    private var shared: RequestQueue? = null

    @JvmStatic
    @Synchronized
    fun newQueue(context: Context): Queue =
        Queue(shared ?: Volley.newRequestQueue(context.applicationContext).also { shared = it })

    /** A started Volley queue. */
    class Queue(private val queue: RequestQueue) {
        fun enqueue(request: Request<*>) {
            queue.add(request)
        }
    }
}
