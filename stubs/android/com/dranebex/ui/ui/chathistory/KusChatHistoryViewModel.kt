// Stand-in for the renamed Kustomer chat SDK (com.dranebex.*, Kus* classes): the parts of its chat
// history screen that the screen in the tree (KusChatHistoryFragment) uses. Conversations are
// kept in memory.
package com.dranebex.ui.ui.chathistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.dranebex.core.models.KusChatAvailability
import com.dranebex.core.models.KusResult
import com.dranebex.ui.KusChatProvider
import com.dranebex.ui.KusChatSettings
import com.dranebex.ui.KusConversationRepository
import com.dranebex.ui.KusNetworkLiveData
import com.dranebex.ui.model.KusEvent
import com.dranebex.ui.model.KusUIConversation

/** State of the chat history screen: conversations loaded page by page, settings and network. */
class KusChatHistoryViewModel(
    private val chatProvider: KusChatProvider,
    private val repository: KusConversationRepository,
    networkLiveData: KusNetworkLiveData,
) : ViewModel() {
    private var pagesLoaded = 0

    val chatSettings = MutableLiveData<KusResult<KusChatSettings>>(chatProvider.getChatSettings())
    val chatAvailability = MutableLiveData(chatProvider.getChatAvailability())
    val greetingText: LiveData<String?> = chatSettings.map { it.dataOrNull?.greeting }
    val waitingText: LiveData<String?> = chatSettings.map { it.dataOrNull?.waitMessage }
    val dranebexBranding: LiveData<Boolean> = chatSettings.map { it.dataOrNull?.showBranding == true }

    private val _conversationList = MutableLiveData<List<KusUIConversation>>(emptyList())
    val conversationList: LiveData<List<KusUIConversation>> get() = _conversationList
    val emptyChatHistory: LiveData<Pair<Boolean, String?>> =
        _conversationList.map { Pair(it.isEmpty(), chatSettings.value?.dataOrNull?.noHistoryImageUrl) }
    val hideNewConversationButton: LiveData<Boolean> = _conversationList.map { it.isEmpty() || chatAvailability.value == KusChatAvailability.KUS_HIDE_CHAT }
    val hideNewConversationButtonInEmptyView: LiveData<Boolean> = chatAvailability.map { it == KusChatAvailability.KUS_HIDE_CHAT }
    val networkError = MutableLiveData(false)
    val swipeRefreshValue = MutableLiveData(false)
    val openConversationWithId = MutableLiveData<KusEvent<String?>>()

    private var wasConnected = true
    val networkConnected: LiveData<Boolean> = networkLiveData
    /** Asks for a reload once the network comes back after it was lost. */
    val tryReconnect: LiveData<KusEvent<Boolean>> = MediatorLiveData<KusEvent<Boolean>>().apply {
        addSource(networkLiveData) { connected ->
            if (connected && !wasConnected) value = KusEvent(true)
            wasConnected = connected
        }
    }

    init {
        fetchConversations(true)
    }

    /** Loads the first page again when [refresh], else the next page. */
    fun fetchConversations(refresh: Boolean) {
        if (refresh) pagesLoaded = 0
        swipeRefreshValue.value = refresh
        when (val page = chatProvider.getConversations(pagesLoaded, PAGE_SIZE)) {
            is KusResult.Success -> {
                val current = if (refresh) emptyList() else _conversationList.value.orEmpty()
                if (refresh || page.data.isNotEmpty()) {
                    _conversationList.value = current + page.data
                    if (page.data.isNotEmpty()) pagesLoaded++
                }
                networkError.value = false
            }
            is KusResult.Error -> networkError.value = true
        }
        chatAvailability.value = chatProvider.getChatAvailability()
        swipeRefreshValue.value = false
    }

    /**
     * Opens the conversation a push or the caller asked for: [conversationId] unless it is "-1"
     * (none); a push id alone opens the latest conversation.
     */
    fun openChat(pushNotificationId: Int, conversationId: String) {
        val id = when {
            conversationId != "-1" && conversationId.isNotBlank() -> conversationId
            pushNotificationId != -1 -> repository.list().firstOrNull()?.id
            else -> null
        } ?: return
        repository.markRead(id)
        openConversationWithId.value = KusEvent(id)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}

/** Makes [KusChatHistoryViewModel]s. */
class KusChatHistoryViewModelFactory(
    private val chatProvider: KusChatProvider,
    private val repository: KusConversationRepository,
    private val networkLiveData: KusNetworkLiveData,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(KusChatHistoryViewModel::class.java)) { "Unknown ViewModel $modelClass" }
        return KusChatHistoryViewModel(chatProvider, repository, networkLiveData) as T
    }
}
