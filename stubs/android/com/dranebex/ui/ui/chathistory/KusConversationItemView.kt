// Stand-in for the renamed Kustomer chat SDK (com.dranebex.*, Kus* classes): the parts of its chat
// history screen that the screen in the tree (KusChatHistoryFragment) uses. Conversations are
// kept in memory.
package com.dranebex.ui.ui.chathistory

import android.text.format.DateUtils
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.dranebex.ui.adapters.KusItemView
import com.dranebex.ui.model.KusUIConversation

/** A row of the history: title, last message, when, and the unread count. */
class KusConversationItemViewHolder(val root: LinearLayout, private val title: TextView, private val preview: TextView, private val time: TextView) :
    RecyclerView.ViewHolder(root) {

    /** Told when a conversation row is tapped. */
    interface ConversationItemListener {
        fun onClick(conversation: KusUIConversation)
    }

    fun bind(conversation: KusUIConversation, listener: ConversationItemListener) {
        title.text = if (conversation.unreadCount > 0) "${conversation.title} (${conversation.unreadCount})" else conversation.title
        preview.text = conversation.preview.orEmpty()
        time.text = if (conversation.lastMessageAt > 0) DateUtils.getRelativeTimeSpanString(conversation.lastMessageAt) else ""
        root.setOnClickListener { listener.onClick(conversation) }
    }

    companion object {
        fun create(parent: ViewGroup): KusConversationItemViewHolder {
            val c = parent.context
            val root = LinearLayout(c).apply { orientation = LinearLayout.VERTICAL }
            val title = TextView(c)
            val preview = TextView(c)
            val time = TextView(c)
            root.addView(title)
            root.addView(preview)
            root.addView(time)
            root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return KusConversationItemViewHolder(root, title, preview, time)
        }
    }
}

/** Shows conversations in a [com.dranebex.ui.adapters.KusAdapter]. */
class KusConversationItemView(
    private val listener: KusConversationItemViewHolder.ConversationItemListener,
    private val lifecycleOwner: LifecycleOwner,
) : KusItemView<KusUIConversation, KusConversationItemViewHolder>(KusUIConversation::class.java) {
    override fun onCreateViewHolder(parent: ViewGroup) = KusConversationItemViewHolder.create(parent)
    override fun onBindViewHolder(model: KusUIConversation, viewHolder: KusConversationItemViewHolder) = viewHolder.bind(model, listener)
    override fun areItemsTheSame(oldItem: KusUIConversation, newItem: KusUIConversation) = oldItem.id == newItem.id
}
