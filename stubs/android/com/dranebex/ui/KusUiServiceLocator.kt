// Stand-in for the renamed Kustomer chat SDK (com.dranebex.*, Kus* classes): it is not served by the
// registry and its chat servers cannot be reached here. Conversations are kept in memory.
package com.dranebex.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData
import com.dranebex.core.models.KusChatAvailability
import com.dranebex.core.models.KusResult
import com.dranebex.ui.model.KusUIConversation

/** The chat's look and greeting, as the chat screen shows them. */
data class KusChatSettings(
    val teamName: String,
    val teamIconUrl: String?,
    val greeting: String?,
    val waitMessage: String?,
    val showBranding: Boolean,
    val noHistoryImageUrl: String?,
)

/** What the chat screens ask of the chat: settings, availability and pages of conversations. */
class KusChatProvider internal constructor(private val repository: KusConversationRepository) {
    /** The settings; fails when the SDK is not set up. */
    fun getChatSettings(): KusResult<KusChatSettings> = try {
        val sdk = Dranebex.getInstance()
        val name = sdk.application.applicationInfo.loadLabel(sdk.application.packageManager).toString()
        KusResult.Success(KusChatSettings(name, null, "Hi! How can we help?", "We usually reply within a few minutes", false, null))
    } catch (e: IllegalStateException) {
        KusResult.Error(e)
    }

    fun getChatAvailability(): KusChatAvailability = Dranebex.availability

    /** Page [page] (from 0) of the conversations, [pageSize] at a time, newest first. */
    fun getConversations(page: Int, pageSize: Int): KusResult<List<KusUIConversation>> {
        if (page < 0 || pageSize <= 0) return KusResult.Error(IllegalArgumentException("Bad page $page/$pageSize"))
        return KusResult.Success(repository.list().drop(page * pageSize).take(pageSize))
    }
}

/** Whether the device has a network, updated while observed. */
class KusNetworkLiveData(context: Context) : LiveData<Boolean>() {
    private val connectivity = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = postValue(true)
        override fun onLost(network: Network) = postValue(connectivity.activeNetwork != null)
    }

    override fun onActive() {
        value = connectivity.activeNetwork != null
        connectivity.registerDefaultNetworkCallback(callback)
    }

    override fun onInactive() {
        connectivity.unregisterNetworkCallback(callback)
    }
}

/** Hands the chat screens their collaborators. */
object KusUiServiceLocator {
    private val provider by lazy { KusChatProvider(Dranebex.conversations) }

    @JvmStatic
    fun chatProvider(): KusChatProvider = provider

    @JvmStatic
    fun provideConversationRepository(): KusConversationRepository = Dranebex.conversations

    @JvmStatic
    fun provideNetworkLiveData(context: Context): KusNetworkLiveData = KusNetworkLiveData(context)
}
