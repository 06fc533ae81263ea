// Stand-in for the renamed Kustomer chat SDK (com.dranebex.*, Kus* classes): it is not served by the
// registry and its chat servers cannot be reached here. Conversations are kept in memory.
package com.dranebex.ui

import java.util.Locale

/** Options of the chat SDK: log level and the user's language. */
class DranebexOptions private constructor(val logLevel: Int, val userLocale: Locale?) {

    /** Builds [DranebexOptions]. */
    class Builder {
        private var logLevel = 0
        private var userLocale: Locale? = null

        fun setLogLevel(level: Int): Builder = apply { logLevel = level }
        fun setUserLocale(locale: Locale): Builder = apply { userLocale = locale }
        fun build(): DranebexOptions = DranebexOptions(logLevel, userLocale)
    }
}
