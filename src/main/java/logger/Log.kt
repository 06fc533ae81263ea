package logger

/**
 * The app's log: messages go to every planted tree; debug builds plant [a_3], which writes to
 * logcat. Nothing is written while no tree is planted.
 */
object Log {
    /** A log destination. */
    abstract class Tree {
        abstract fun log(priority: Int, tag: String?, message: String, t: Throwable?)
    }

    /** Writes to logcat. */
    class a_3 : Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            val text = if (t != null) message + "\n" + android.util.Log.getStackTraceString(t) else message
            android.util.Log.println(priority, tag ?: "App", text)
        }
    }

    /** The planted trees and the tag of the next message. */
    class Forest {
        private val trees = ArrayList<Tree>()
        private val nextTag = ThreadLocal<String?>()

        fun plant(tree: Tree) {
            synchronized(trees) { trees.add(tree) }
        }

        /** Tags the next message. */
        fun tag(tag: String): Forest {
            nextTag.set(tag)
            return this
        }

        fun log(priority: Int, message: String, t: Throwable? = null) {
            val tag = nextTag.get()
            nextTag.remove()
            val planted = synchronized(trees) { ArrayList(trees) }
            planted.forEach { it.log(priority, tag, message, t) }
        }

        fun log(message: String) = log(android.util.Log.DEBUG, message)

        fun logException(e: Throwable) = log(android.util.Log.ERROR, e.message ?: e.toString(), e)
    }

    @JvmField
    val root = Forest()
}
