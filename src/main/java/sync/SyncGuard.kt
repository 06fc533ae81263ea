package sync

/**
 * Runs a block of store work as one unit.
 */
interface SyncGuard {
    /** The work run inside the guard; its result is handed back to the caller. */
    interface ResultListener {
        fun execute(): Any?
    }
}
