// Stand-in for the renamed Kustomer chat SDK (com.dranebex.*, Kus* classes): it is not served by the
// registry and its chat servers cannot be reached here. Conversations are kept in memory.
package com.dranebex.ui

import android.app.Application
import android.content.Intent
import com.dranebex.core.models.KusChatAvailability
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusCustomerDescribeAttributes
import com.dranebex.core.utils.log.KusLog

/**
 * The chat SDK: set up once with an API key, then describes the customer and opens the chat.
 * The customer's conversations live in [conversations].
 */
class Dranebex private constructor(val application: Application, val apiKey: String, val options: DranebexOptions) {

    var customer: KusCustomerDescribeAttributes? = null
        private set
    var deviceRegistered = false
        private set
    /** The conversation open on screen, if any. */
    var openConversationId: String? = null
        private set

    /** Registers this device for the chat's pushes. */
    fun registerDevice(listener: ((KusResult<Boolean>) -> Unit)? = null) {
        deviceRegistered = true
        listener?.invoke(KusResult.Success(true))
    }

    /** Stores what is known about the customer; fails when it names no e-mail, phone or attribute. */
    fun describeCustomer(attributes: KusCustomerDescribeAttributes, listener: ((KusResult<Boolean>) -> Unit)? = null) {
        val empty = attributes.email.orEmpty().all { it.email.isNullOrBlank() } &&
            attributes.phone.orEmpty().all { it.phone.isNullOrBlank() } && attributes.customAttributes.isNullOrEmpty()
        if (empty) {
            listener?.invoke(KusResult.Error(IllegalArgumentException("Nothing to describe")))
            return
        }
        customer = attributes
        listener?.invoke(KusResult.Success(true))
    }

    /** Opens the chat screen on the chat history, which lists the conversations. */
    fun open() {
        application.startActivity(Intent(application, KusChatActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        KusLog.kusLogDebug("Chat opened")
    }

    /** Opens the chat on a new conversation that starts with [message]. */
    fun openNewConversation(message: String?) {
        val id = conversations.create(message)
        openConversationId = id
    }

    fun close() {
        openConversationId = null
    }

    fun getUnreadCount(): Int = conversations.unreadCount()

    fun isChatAvailable(): KusChatAvailability = availability

    companion object {
        private var instance: Dranebex? = null

        /** The conversations of this device, in memory. */
        @JvmStatic
        val conversations = KusConversationRepository()

        /** Whether agents are online; online unless set otherwise. */
        @JvmStatic
        var availability: KusChatAvailability = KusChatAvailability.KUS_ONLINE

        /** Sets the SDK up; a blank API key fails the set-up. The result goes to [listener]. */
        @JvmStatic
        fun init(application: Application, apiKey: String, options: DranebexOptions, listener: ((KusResult<Boolean>) -> Unit)? = null) {
            if (apiKey.isBlank()) {
                listener?.invoke(KusResult.Error(IllegalArgumentException("API key is blank")))
                return
            }
            instance = Dranebex(application, apiKey, options)
            listener?.invoke(KusResult.Success(true))
        }

        /** The set-up SDK; throws when [init] has not succeeded. */
        @JvmStatic
        fun getInstance(): Dranebex = instance ?: throw IllegalStateException("Dranebex.init must be called first")
    }
}
