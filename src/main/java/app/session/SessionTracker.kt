/*
 * Keeps process-wide session state: a random UUID session id created on first request, and a flag
 * that lets sendEvent queue an EventTask on the shared executor. Both methods return early while
 * ErrorReporter reports a crash for this object, and they pass any thrown error to it instead of
 * propagating it.
 */
package app.session

import android.hardware.SensorManager
import sdk.ExecutorHolder
import safety.ErrorReporter
import app.ui.actions.EventTask
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

object SessionTracker {
    lateinit var sensorManager: SensorManager
    lateinit var listener: SensorListener
    private var sessionId: String? = null

    @Volatile var initialized = false

    val helper = Helper()
    val firstRun = AtomicBoolean(true)
    val active = AtomicBoolean(false)

    @JvmStatic
    fun getSessionId(): String? {
        if (ErrorReporter.isCrashing(SessionTracker::class.java)) {
            return null
        }

        return try {
            if (sessionId == null) {
                sessionId = UUID.randomUUID().toString()
            }
            sessionId as String
        } catch (th: Throwable) {
            ErrorReporter.handleThrowable(th, SessionTracker::class.java)
            null
        }
    }

    fun sendEvent(eventName: String?) {
        if (ErrorReporter.isCrashing(this)) {
            return
        }

        try {
            // The check and the set happen together under the object's lock, so only the first
            // call queues a task. Every later call returns without sending anything, whatever
            // event name it passes.
            synchronized(this) {
                if (initialized) {
                    return
                }

                initialized = true
            }
            ExecutorHolder.getExecutor().execute(
                EventTask(eventName, 3)
            )
        } catch (th: Throwable) {
            ErrorReporter.handleThrowable(th, this)
        }
    }

}
