// Stand-in for the renamed Kustomer chat SDK (com.dranebex.*, Kus* classes): the SDK's chat screen,
// which Dranebex.open() starts. It is not served by the registry; conversations are kept in memory.
package com.dranebex.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavAction
import androidx.navigation.NavArgument
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.dranebex.ui.ui.chathistory.KusChatHistoryFragment

/** The chat: the chat history first, then a conversation opened from it. */
class KusChatActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FragmentContainerView(this).apply { id = R.id.kus_nav_host })
        if (savedInstanceState != null) return
        val host = NavHostFragment()
        supportFragmentManager.beginTransaction().replace(R.id.kus_nav_host, host).setPrimaryNavigationFragment(host).commitNow()
        val provider = host.navController.navigatorProvider
        val fragments = provider.getNavigator(FragmentNavigator::class.java)
        val history = FragmentNavigator.Destination(fragments).apply {
            id = R.id.kus_chat_history
            className = KusChatHistoryFragment::class.java.name
            addArgument("openNewConversationWithDefaultMessage",
                NavArgument.Builder().setType(NavType.StringType).setIsNullable(true).setDefaultValue(null).build())
            putAction(R.id.kus_action_open_conversation, NavAction(R.id.kus_conversation))
        }
        val conversation = FragmentNavigator.Destination(fragments).apply {
            id = R.id.kus_conversation
            className = KusConversationFragment::class.java.name
        }
        host.navController.graph = NavGraph(provider.getNavigator(NavGraphNavigator::class.java)).apply {
            addDestination(history)
            addDestination(conversation)
            startDestination = R.id.kus_chat_history
        }
    }
}

/** One conversation: its messages, oldest first; a new one is started when no id is given. */
class KusConversationFragment : Fragment() {
    /** The conversation shown. */
    lateinit var conversationId: String

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): View {
        val repository = Dranebex.conversations
        conversationId = arguments?.getString("conversationId") ?: repository.create(arguments?.getString("defaultMessage"))
        repository.markRead(conversationId)
        val column = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        repository.messagesOf(conversationId).forEach { message -> column.addView(TextView(requireContext()).apply { text = message.body }) }
        return ScrollView(requireContext()).apply { addView(column) }
    }
}
