// Stand-in for the renamed Kustomer chat SDK (com.dranebex.*, Kus* classes): the parts of its chat
// history screen that the screen in the tree (KusChatHistoryFragment) uses. Conversations are
// kept in memory.
package com.dranebex.ui.ui.chathistory

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.dranebex.ui.R

/** The arguments of the chat history screen: a message to start a new conversation with. */
data class KusChatHistoryFragmentArgs(val openNewConversationWithDefaultMessage: String? = null) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("openNewConversationWithDefaultMessage", openNewConversationWithDefaultMessage) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KusChatHistoryFragmentArgs {
            bundle.classLoader = KusChatHistoryFragmentArgs::class.java.classLoader
            return KusChatHistoryFragmentArgs(bundle.getString("openNewConversationWithDefaultMessage"))
        }
    }
}

/** Where the chat history screen navigates: to a conversation, existing or new. */
class KusChatHistoryFragmentDirections private constructor() {
    private data class ActionOpenConversation(val conversationId: String?, val defaultMessage: String?) : NavDirections {
        override fun getActionId(): Int = R.id.kus_action_open_conversation
        override fun getArguments(): Bundle = Bundle().apply {
            putString("conversationId", conversationId)
            putString("defaultMessage", defaultMessage)
        }
    }

    companion object {
        @JvmStatic
        fun actionOpenConversation(conversationId: String?, defaultMessage: String?): NavDirections =
            ActionOpenConversation(conversationId, defaultMessage)
    }
}
