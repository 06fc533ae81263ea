// Stand-in for the renamed Kustomer chat SDK (com.dranebex.*, Kus* classes): it is not served by the
// registry and its chat servers cannot be reached here. Conversations are kept in memory.
package com.dranebex.core.models

/** The outcome of a chat SDK call: its data, or the error that stopped it. */
sealed class KusResult<out T : Any> {
    data class Success<out T : Any>(val data: T) : KusResult<T>()
    data class Error(val exception: Exception) : KusResult<Nothing>()

    /** The data of a success, else null. */
    val dataOrNull: T?
        get() = (this as? Success<T>)?.data
}
