package com.dravirel.module.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.dravirel.module.ui.model.ServicesModel
import uk.co.dranora.R

/**
 * Outgoing intents: sharing the app or a referral, messaging support through a chosen app
 * (WhatsApp...), e-mail and phone calls, and a prepared intent for a web page's app link.
 */
object ShareIntentHelper {

    /** The shared app state (support contacts, chat flags). */
    val config: ServicesModel
        get() = ServicesModel.instance()

    /** The app the next [share] goes through, if one was chosen. */
    private var targetApp: App? = null

    /** An intent prepared for the next [startShareIntent]. */
    var shareIntent: Intent? = null

    fun setTargetApp(app: App) {
        targetApp = app
    }

    fun selectApp(app: App) = setTargetApp(app)

    fun setApp(app: App) = setTargetApp(app)

    /** Starts the intent; when no app can open it, a toast says so unless [quiet]. */
    private fun start(context: Context?, intent: Intent, quiet: Boolean = false): Boolean {
        context ?: return false
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            if (!quiet) AppUtils.showToast(context.getString(R.string.something_went_wrong))
            false
        }
    }

    /**
     * With an app chosen, opens a chat with the phone (the support number by default) in it;
     * otherwise shares the app.
     */
    @JvmOverloads
    fun share(context: Context?, phone: String? = null) {
        val app = targetApp
        targetApp = null
        if (app != null) {
            val number = (phone ?: config.supportPhoneNumber ?: "").filter { it.isDigit() || it == '+' }
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(app.messageUri(number)))
            intent.setPackage(app.packageName)
            if (!start(context, intent, quiet = true)) start(context, Intent(Intent.ACTION_VIEW, Uri.parse(app.messageUri(number))))
        } else if (phone != null) {
            callNumber(context, phone)
        } else {
            shareApp(context, null)
        }
    }

    /** Opens the chat with support in the chosen app. */
    fun launch(context: Context?) = share(context)

    /** Shares the app's store link, with an optional text before it. */
    fun shareApp(context: Context?, text: String?) {
        context ?: return
        val link = "https://play.google.com/store/apps/details?id=" + context.packageName
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, if (text.isNullOrBlank()) link else "$text\n$link")
        start(context, Intent.createChooser(intent, context.getString(R.string.app_name)))
    }

    /** Shares the referral text of the user's market. */
    fun shareReferral(context: Context?) = shareApp(context, config.referralDescription)

    fun sendEmail(context: Context?, addresses: Array<String>) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        intent.putExtra(Intent.EXTRA_EMAIL, addresses)
        start(context, intent)
    }

    /** Opens the dialer with the number. */
    fun callNumber(context: Context?, phone: String?) {
        if (phone.isNullOrBlank()) return
        start(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    /** Calls the number, or the support number when none is given. */
    fun callSupport(context: Context?, phone: String?) = callNumber(context, phone ?: config.supportPhoneNumber)

    /** Calls the store of an order (its number, else support). */
    fun shareContact(context: Context?, phone: String?) = callSupport(context, phone)

    /** Starts the prepared intent, if any; returns it when it was started. */
    fun startShareIntent(fragment: Fragment): Intent? {
        val intent = shareIntent ?: return null
        shareIntent = null
        return if (start(fragment.context, intent)) intent else null
    }
}
