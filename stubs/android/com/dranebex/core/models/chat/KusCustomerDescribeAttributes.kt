// Stand-in for the renamed Kustomer chat SDK (com.dranebex.*, Kus* classes): it is not served by the
// registry and its chat servers cannot be reached here. Conversations are kept in memory.
package com.dranebex.core.models.chat

/** An e-mail address of the customer. */
data class KusEmail(val email: String?)

/** A phone number of the customer. */
data class KusPhone(val phone: String?)

/** What the app tells the chat about its customer. */
data class KusCustomerDescribeAttributes(
    val email: List<KusEmail>? = null,
    val phone: List<KusPhone>? = null,
    val customAttributes: Map<String, Any?>? = null,
)
