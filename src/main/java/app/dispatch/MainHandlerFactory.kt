/*
 * Builds Handlers whose messages are posted asynchronously where the platform allows, and creates
 * a main-thread coroutine dispatcher from one when the object is first used. On API 28 and later
 * it calls Handler.createAsync by reflection. Below that it tries the hidden three-argument
 * constructor and falls back to a plain Handler.
 */
package app.dispatch

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null
    /**
     * The dispatcher is built once, at object initialisation; any failure there, including the
     * cast to MainDispatcherBase, yields null rather than throwing.
     */
    private val mainDispatcher: MainDispatcherBase? = runCatching {
        createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher() as MainDispatcherBase
    }.getOrNull() as MainDispatcherBase?

    @SuppressLint("DiscouragedPrivateApi")
    fun createMainHandler(looper: Looper): Handler {
        // At API 28 or above the static createAsync is invoked with a null receiver; a reflection
        // failure here propagates to the caller.
        if (Build.VERSION.SDK_INT >= 28) {
            // Async handler.
            return Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {

                try {
                    val constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        java.lang.Boolean.TYPE
                    )
                    // The true argument is the constructor's async flag, and the null Callback
                    // leaves message handling to the Handler itself.
                    return constructor.newInstance(looper, null, true)
                } catch (ignored: NoSuchMethodException) {
                    // Hidden constructor absent. Fall back to a plain handler.
                    return Handler(looper)
                }
        }
    }

}
