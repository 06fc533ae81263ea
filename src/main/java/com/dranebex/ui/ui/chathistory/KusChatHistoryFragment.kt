/*
 * Shows the list of past chat conversations and sends the user into a single conversation screen.
 * The view binding exists only between onCreateView and onDestroyView, and every observer is tied
 * to viewLifecycleOwner so it stops before the binding is cleared. The view model is built from
 * service-locator dependencies and exposes LiveData that the fragment observes to toggle the list,
 * empty, offline and error views and the buttons' state. Pull-to-refresh, retry and scrolling to
 * the end of the list call back into fetchConversations. List clicks, both create buttons and a
 * view-model event all reach the conversation through openChat, and onResume feeds the view model
 * the ids carried by the activity's launch intent.
 */
package com.dranebex.ui.ui.chathistory

import android.content.res.Configuration
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dranebex.core.models.KusChatAvailability
import com.dranebex.core.utils.log.KusLog
import com.dranebex.ui.KusUiServiceLocator
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusAdapter
import com.dranebex.ui.databinding.KusFragmentChatHistoryBinding
import com.dranebex.ui.model.KusEventObserver
import com.dranebex.ui.model.KusUIConversation
import com.dranebex.ui.utils.extensions.hideKeyboard
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show

class KusChatHistoryFragment : Fragment() {

    private var _binding: KusFragmentChatHistoryBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when the backing field is null.
     */
    private val binding get() = _binding!!

    private val safeArgs: KusChatHistoryFragmentArgs by navArgs()

    /**
     * The create buttons pass null for both arguments, and a list click passes only the
     * conversation id. launchSingleTop stops a second copy of the destination being stacked when
     * it is already on top. A navigate call that is not valid from the current destination, for
     * example after a fast double tap, throws, so the exception is caught and logged instead of
     * crashing.
     */
    private fun openChat(conversationId: String?, defaultMessage: String?) {
        try {
            findNavController().navigate(
                KusChatHistoryFragmentDirections.actionOpenConversation(
                    conversationId,
                    defaultMessage
                ),
                navOptions {
                    launchSingleTop = true
                }
            )
        } catch (e: Exception) {
            KusLog.kusLogError("Error while navigating to conversation", e, true)
        }
    }

    /**
     * The factory lambda runs on first access, which happens in onViewCreated or onResume while
     * the fragment is attached, so requireContext does not throw there.
     */
    private val viewModel by viewModels<KusChatHistoryViewModel> {
        KusChatHistoryViewModelFactory(
            KusUiServiceLocator.chatProvider(),
            KusUiServiceLocator.provideConversationRepository(),
            KusUiServiceLocator.provideNetworkLiveData(requireContext())
        )
    }

    private fun setupAppBar() {
        // The min, title and motionToolbar bindings are nullable, which means those views exist
        // only in some layout variants, so each access is null-safe.
        binding.min?.setOnClickListener { requireActivity().finish() }
        binding.appbarLayout.background = null

        // Team avatar and greeting are set only in portrait, while the title is set in every
        // orientation. A result with no data changes nothing.
        viewModel.chatSettings.observe(viewLifecycleOwner) { dataResult ->
            dataResult.dataOrNull?.let { org ->
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    binding.motionToolbar?.teamAvatar?.setAvatarView(org.teamName, org.teamIconUrl)
                    binding.motionToolbar?.greeting?.text = org.greeting
                }
                binding.title?.text = org.teamName
            }
        }

    }

    private fun setupRecyclerView(): KusAdapter {
        val adapter = KusAdapter.createInstance(
            KusConversationItemView(
                object : KusConversationItemViewHolder.ConversationItemListener {
                    override fun onClick(conversation: KusUIConversation) {
                        openChat(conversation.id, null)
                    }
                },
                viewLifecycleOwner
            )
        )
        binding.rvConversation.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        binding.rvConversation.adapter = adapter
        binding.rvConversation.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) being false means the list is at its bottom. Requiring
                // the idle state makes the load fire once when the scroll settles rather than on
                // every scroll frame. Refresh and retry pass true here, and this path passes
                // false.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewModel.fetchConversations(false)
                }
            }
        })
        return adapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = KusFragmentChatHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        binding.root.hideKeyboard()

        // Extras may be null. Missing values fall back to -1 and "-1", and this runs on every
        // resume, not only on first creation.
        val openConversationId = requireActivity().intent.extras
        viewModel.openChat(
            openConversationId?.getInt("pushNotificationId") ?: -1,
            openConversationId?.getString("openConversationWithId") ?: "-1"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The default message from the navigation arguments is attached to whichever conversation
        // id the view model emits.
        viewModel.openConversationWithId.observe(viewLifecycleOwner, KusEventObserver { conversationId ->
            KusLog.kusLogDebug("Opening conversation with id $conversationId")
            openChat(
                conversationId = conversationId,
                defaultMessage = safeArgs.openNewConversationWithDefaultMessage
            )
        })

        with(binding) {
            setupAppBar()

            val adapter = setupRecyclerView()
            viewModel.conversationList.observe(viewLifecycleOwner) {
                // An empty list hides the recycler but does not clear the list the adapter last
                // received.
                if (it.isEmpty()) {
                    rvConversation.remove()
                } else {
                    rvConversation.show()
                    adapter.submitList(it)
                }
            }
            viewModel.emptyChatHistory.observe(viewLifecycleOwner) { (shouldShow, url) ->
                if (shouldShow) {
                    val displayMetrics = requireContext().resources.displayMetrics
                    val dpHeight = displayMetrics.heightPixels / displayMetrics.density
                    // The size is chosen from the screen height in dp. For example, 2400 px at
                    // density 3.0 is 800 dp and gives 162, while 1600 px at 2.625 is about 609.5
                    // dp and gives 98.
                    val imageSizeDp = when {
                        dpHeight >= 700 -> {
                            162F
                        }
                        dpHeight >= 550 -> {
                            98F
                        }
                        else -> {
                            50F
                        }
                    }
                    // Converts the dp size to pixels and truncates. For example, 98 dp at density
                    // 2.625 is 257.25, which becomes 257 px.
                    val imageSizePx = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        imageSizeDp,
                        resources.displayMetrics
                    ).toInt()
                    // override caps the decoded image at a square of the computed size, and the
                    // bundled drawable is shown while the url loads.
                    Glide.with(requireContext())
                        .load(url)
                        .apply(RequestOptions().override(imageSizePx, imageSizePx))
                        .centerInside()
                        .placeholder(R.drawable.ic_kus_empty_chat_history)
                        .into(emptyChatView.offlineImage)
                    emptyChatView.root.show()
                } else {
                    emptyChatView.root.remove()
                }
            }
            // This rule is independent of the network state below, which only enables, disables
            // and dims the same button.
            viewModel.hideNewConversationButton.observe(viewLifecycleOwner) {
                if (it) {
                    btnNewConversation.remove()
                } else {
                    btnNewConversation.show()
                }
            }

            viewModel.hideNewConversationButtonInEmptyView.observe(viewLifecycleOwner) {
                if (it) {
                    emptyChatView.btnCreateConversation.remove()
                } else {
                    emptyChatView.btnCreateConversation.show()
                }
            }

            viewModel.networkError.observe(viewLifecycleOwner) {
                if (it) noNetworkView.root.show() else noNetworkView.root.remove()
            }

            // Offline shows the banner, disables the new-conversation button and halves its alpha.
            // Going back online reverses all three.
            viewModel.networkConnected.observe(viewLifecycleOwner) { isConnected ->
                if (isConnected) {
                    conversationOfflineBanner.remove()
                    btnNewConversation.apply {
                        isEnabled = true
                        alpha = 1.0f
                    }
                } else {
                    conversationOfflineBanner.show()
                    btnNewConversation.apply {
                        isEnabled = false
                        alpha = 0.5f
                    }
                }
            }

            // A true event triggers the same fetch as the retry button and pull-to-refresh.
            viewModel.tryReconnect.observe(
                viewLifecycleOwner,
                KusEventObserver { shouldRetry ->
                    if (shouldRetry) viewModel.fetchConversations(true)
                }
            )

            emptyChatView.btnCreateConversation.setOnClickListener {
                openChat(null, null)
            }

            noNetworkView.retryConversation.setOnClickListener {
               viewModel.fetchConversations(true)
            }

            // The refresh spinner follows the view model's value, so the view model is responsible
            // for turning it off after a fetch.
            viewModel.swipeRefreshValue.observe(
                viewLifecycleOwner,
                { conversationListSwipeRefresh.isRefreshing = it }
            )

            conversationListSwipeRefresh.setOnRefreshListener {
                KusLog.kusLogDebug("onRefresh called from KUS Conversation")
                viewModel.fetchConversations(true)
            }

            btnNewConversation.setOnClickListener { openChat(null, null) }
            // Any availability other than KUS_ONLINE switches both create buttons to the
            // leave-a-message label, which keeps the two labels in step.
            viewModel.chatAvailability.observe(viewLifecycleOwner) {
                if (it != KusChatAvailability.KUS_ONLINE) {
                    btnNewConversation.text = getString(R.string.kus_leave_a_message)
                    emptyChatView.btnCreateConversation.text =
                        getString(R.string.kus_leave_a_message)
                } else {
                    btnNewConversation.text = getString(R.string.kus_new_conversation)
                    emptyChatView.btnCreateConversation.text =
                        getString(R.string.kus_new_conversation)
                }
            }

            // Blank values are ignored, so the greeting set from the chat settings in setupAppBar
            // stays in place. The toolbar is null-checked because it exists only in some layouts.
            viewModel.greetingText.observe(viewLifecycleOwner) { greetingMessage ->
                if (!greetingMessage.isNullOrBlank()) {
                    motionToolbar?.greeting?.text = greetingMessage
                }
            }

            viewModel.waitingText.observe(viewLifecycleOwner) { waitingMessage ->
                if (!waitingMessage.isNullOrBlank()) {
                    motionToolbar?.waiting?.text = waitingMessage
                }
            }

            // Shows or removes the watermark depending on the view model's branding flag.
            viewModel.dranebexBranding.observe(viewLifecycleOwner) { branded ->
                if (branded) {
                    dranebexWatermark.show()
                } else {
                    dranebexWatermark.remove()
                }
            }
        }
    }
}
