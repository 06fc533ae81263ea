// Stand-in for the renamed Kustomer chat SDK (com.dranebex.*, Kus* classes): it is not served by the
// registry and its chat servers cannot be reached here. Conversations are kept in memory.
package com.dranebex.ui.model

import androidx.lifecycle.Observer

/** A value that is handled once, for LiveData that carries one-off events. */
open class KusEvent<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    /** The content the first time, then null. */
    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else { hasBeenHandled = true; content }

    fun peekContent(): T = content
}

/** Observes [KusEvent]s and passes on each content once. */
class KusEventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<KusEvent<T>> {
    override fun onChanged(value: KusEvent<T>) {
        value.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}
