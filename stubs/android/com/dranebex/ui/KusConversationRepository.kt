// Stand-in for the renamed Kustomer chat SDK (com.dranebex.*, Kus* classes): it is not served by the
// registry and its chat servers cannot be reached here. Conversations are kept in memory.
package com.dranebex.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dranebex.ui.model.KusUIConversation
import com.dranebex.ui.model.KusUIMessage
import java.util.UUID

/** The customer's conversations and their messages, in memory, newest activity first. */
class KusConversationRepository {
    private val messages = LinkedHashMap<String, MutableList<KusUIMessage>>()
    private val ended = HashSet<String>()
    private val unread = HashMap<String, Int>()
    private val live = MutableLiveData<List<KusUIConversation>>(emptyList())

    val conversations: LiveData<List<KusUIConversation>> get() = live

    @Synchronized
    fun list(): List<KusUIConversation> = messages.map { (id, list) ->
        KusUIConversation(
            id = id,
            title = list.firstOrNull { it.fromCustomer }?.body?.take(40) ?: "New conversation",
            preview = list.lastOrNull()?.body,
            lastMessageAt = list.lastOrNull()?.sentAt ?: 0L,
            unreadCount = unread[id] ?: 0,
            isEnded = id in ended,
        )
    }.sortedByDescending { it.lastMessageAt }

    /** Starts a conversation, with [firstMessage] from the customer when given. */
    @Synchronized
    fun create(firstMessage: String? = null): String {
        val id = UUID.randomUUID().toString()
        messages[id] = mutableListOf()
        if (!firstMessage.isNullOrBlank()) messages.getValue(id).add(KusUIMessage(id, firstMessage, true, System.currentTimeMillis()))
        publish()
        return id
    }

    @Synchronized
    fun send(conversationId: String, body: String) {
        messages.getOrPut(conversationId) { mutableListOf() }.add(KusUIMessage(conversationId, body, true, System.currentTimeMillis()))
        publish()
    }

    /** A reply from an agent; it counts as unread until the conversation is read. */
    @Synchronized
    fun receiveReply(conversationId: String, body: String) {
        messages.getOrPut(conversationId) { mutableListOf() }.add(KusUIMessage(conversationId, body, false, System.currentTimeMillis()))
        unread[conversationId] = (unread[conversationId] ?: 0) + 1
        publish()
    }

    @Synchronized
    fun markRead(conversationId: String) {
        unread.remove(conversationId)
        publish()
    }

    @Synchronized
    fun end(conversationId: String) {
        ended += conversationId
        publish()
    }

    @Synchronized
    fun messagesOf(conversationId: String): List<KusUIMessage> = messages[conversationId]?.toList() ?: emptyList()

    fun unreadCount(): Int = synchronized(this) { unread.values.sum() }

    private fun publish() {
        val snapshot = list()
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) live.value = snapshot else live.postValue(snapshot)
    }
}
