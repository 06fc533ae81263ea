// Stand-in for the renamed Kustomer chat SDK (com.dranebex.*, Kus* classes): it is not served by the
// registry and its chat servers cannot be reached here. Conversations are kept in memory.
package com.dranebex.ui.model

/** One conversation as the history list shows it. */
data class KusUIConversation(
    val id: String,
    val title: String,
    val preview: String?,
    val lastMessageAt: Long,
    val unreadCount: Int = 0,
    val isEnded: Boolean = false,
)

/** A chat message of a conversation. */
data class KusUIMessage(val conversationId: String, val body: String, val fromCustomer: Boolean, val sentAt: Long)
