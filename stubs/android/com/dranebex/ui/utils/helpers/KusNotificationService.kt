// Stand-in for the renamed Kustomer chat SDK (com.dranebex.*, Kus* classes): it is not served by the
// registry and its chat servers cannot be reached here. Conversations are kept in memory.
package com.dranebex.ui.utils.helpers

import android.content.Context
import com.dranebex.ui.Dranebex
import com.google.firebase.messaging.RemoteMessage

/** Takes the chat's pushes (data "source" = "dranebex") into the conversation they belong to. */
object KusNotificationService {
    /** True when [remoteMessage] was the chat's and has been taken; other pushes are left. */
    @JvmStatic
    fun onMessageReceived(remoteMessage: RemoteMessage, context: Context): Boolean {
        val data = remoteMessage.data
        if (data["source"] != "dranebex") return false
        val conversationId = data["conversationId"] ?: return true
        Dranebex.conversations.receiveReply(conversationId, data["body"] ?: "")
        return true
    }
}
