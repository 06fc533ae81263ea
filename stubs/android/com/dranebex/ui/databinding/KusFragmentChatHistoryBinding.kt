// Stand-in for the renamed Kustomer chat SDK (com.dranebex.*, Kus* classes): it is not served by the
// registry and its chat servers cannot be reached here. Conversations are kept in memory.
package com.dranebex.ui.databinding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dranebex.ui.R
import com.dranebex.ui.views.KusAvatarView

/** The toolbar of the chat history: team avatar, greeting and expected wait. */
class KusMotionToolbarBinding(val root: LinearLayout, val teamAvatar: KusAvatarView, val greeting: TextView, val waiting: TextView)

/** Shown when there is no conversation yet. */
class KusEmptyChatViewBinding(val root: LinearLayout, val offlineImage: ImageView, val btnCreateConversation: Button)

/** Shown when conversations could not be loaded. */
class KusNoNetworkViewBinding(val root: LinearLayout, val retryConversation: Button)

/** The views of the chat history screen, built in code. */
class KusFragmentChatHistoryBinding private constructor(
    val root: LinearLayout,
    val appbarLayout: LinearLayout,
    val min: ImageView?,
    val title: TextView?,
    val motionToolbar: KusMotionToolbarBinding?,
    val conversationOfflineBanner: TextView,
    val conversationListSwipeRefresh: SwipeRefreshLayout,
    val rvConversation: RecyclerView,
    val emptyChatView: KusEmptyChatViewBinding,
    val noNetworkView: KusNoNetworkViewBinding,
    val btnNewConversation: Button,
    val dranebexWatermark: TextView,
) {
    fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): KusFragmentChatHistoryBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): KusFragmentChatHistoryBinding {
            val c: Context = inflater.context
            val match = ViewGroup.LayoutParams.MATCH_PARENT
            val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
            fun text(s: String? = null) = TextView(c).also { if (s != null) it.text = s }
            fun column() = LinearLayout(c).also { it.orientation = LinearLayout.VERTICAL }

            val root = column()
            val appbar = LinearLayout(c).also { it.orientation = LinearLayout.HORIZONTAL }
            val min = ImageView(c).also { it.setImageResource(android.R.drawable.ic_menu_close_clear_cancel); it.contentDescription = "Close" }
            val title = text()
            appbar.addView(min, LinearLayout.LayoutParams(wrap, wrap))
            appbar.addView(title, LinearLayout.LayoutParams(0, wrap, 1f))
            root.addView(appbar, LinearLayout.LayoutParams(match, wrap))

            val toolbarRoot = column()
            val toolbar = KusMotionToolbarBinding(toolbarRoot, KusAvatarView(c), text(), text())
            toolbarRoot.addView(toolbar.teamAvatar)
            toolbarRoot.addView(toolbar.greeting)
            toolbarRoot.addView(toolbar.waiting)
            root.addView(toolbarRoot, LinearLayout.LayoutParams(match, wrap))

            val offline = text("You are offline").also { it.visibility = View.GONE }
            root.addView(offline, LinearLayout.LayoutParams(match, wrap))

            val content = FrameLayout(c)
            val swipe = SwipeRefreshLayout(c)
            val list = RecyclerView(c).also { it.layoutManager = LinearLayoutManager(c) }
            swipe.addView(list, ViewGroup.LayoutParams(match, match))
            content.addView(swipe, FrameLayout.LayoutParams(match, match))

            val emptyRoot = column().also { it.visibility = View.GONE }
            val empty = KusEmptyChatViewBinding(emptyRoot, ImageView(c), Button(c).also { it.setText(R.string.kus_new_conversation) })
            emptyRoot.addView(empty.offlineImage)
            emptyRoot.addView(empty.btnCreateConversation)
            content.addView(emptyRoot, FrameLayout.LayoutParams(match, wrap))

            val noNetworkRoot = column().also { it.visibility = View.GONE }
            val noNetwork = KusNoNetworkViewBinding(noNetworkRoot, Button(c).also { it.text = "Retry" })
            noNetworkRoot.addView(text("Could not load your conversations"))
            noNetworkRoot.addView(noNetwork.retryConversation)
            content.addView(noNetworkRoot, FrameLayout.LayoutParams(match, wrap))
            root.addView(content, LinearLayout.LayoutParams(match, 0, 1f))

            val newConversation = Button(c).also { it.setText(R.string.kus_new_conversation) }
            root.addView(newConversation, LinearLayout.LayoutParams(match, wrap))
            val watermark = text("Chat by Dranebex").also { it.visibility = View.GONE }
            root.addView(watermark, LinearLayout.LayoutParams(wrap, wrap))

            // A null parent with attachToParent true is skipped here, while a generated view
            // binding calls addView on that parent and so throws.
            if (parent != null && attachToParent) parent.addView(root)
            return KusFragmentChatHistoryBinding(root, appbar, min, title, toolbar, offline, swipe, list, empty, noNetwork, newConversation, watermark)
        }
    }
}
