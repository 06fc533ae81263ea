package logging

import logger.Log

/**
 * Debug logging through the app log ([Log.root]): tag a message, then log it at a level.
 */
object DebugLog {
    /** Tag-then-log facade over the app log. */
    open class Logger {
        fun tag(tag: String): Logger {
            Log.root.tag(tag)
            return this
        }

        fun log(message: String) = Log.root.log(android.util.Log.DEBUG, message)

        fun debug(message: String) = Log.root.log(android.util.Log.DEBUG, message)

        fun debug(t: Throwable) = Log.root.log(android.util.Log.DEBUG, t.message ?: t.toString(), t)

        fun d(t: Throwable) = debug(t)

        fun i(message: String) = Log.root.log(android.util.Log.INFO, message)

        fun info(message: String) = i(message)

        fun warn(t: Throwable) = Log.root.log(android.util.Log.WARN, t.message ?: t.toString(), t)

        fun error(message: String) = Log.root.log(android.util.Log.ERROR, message)

        fun error(t: Throwable) = Log.root.log(android.util.Log.ERROR, t.message ?: t.toString(), t)

        /** Logs a failure (nothing when there is none), as the sign-in listener calls it. */
        fun e(t: Throwable?) {
            if (t != null) error(t)
        }
    }

    /** The same facade, as reached through [tree]. */
    class LogTree : Logger()

    @JvmField
    val logger = Logger()

    @JvmField
    val tree = LogTree()

    fun tag(tag: String): Logger = logger.tag(tag)

    fun log(message: String) = logger.log(message)

    fun debug(message: String) = logger.debug(message)

    fun debug(t: Throwable) = logger.debug(t)

    fun d(t: Throwable) = logger.d(t)

    fun info(message: String) = logger.info(message)

    fun warn(t: Throwable) = logger.warn(t)

    fun error(t: Throwable) = logger.error(t)

    fun logError(message: String?) = logger.error(message ?: "")

    fun logWarning(message: String?) = Log.root.log(android.util.Log.WARN, message ?: "")
}
