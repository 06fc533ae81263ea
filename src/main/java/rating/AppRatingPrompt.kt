/*
 * Shows the store prompt through the app's AlertDialogBuilder and keeps its one-time flag in
 * AppPreferences, apart from AppRater's counters.
 */
package rating

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.popup.AlertDialogBuilder
import prefs.AppPreferences
import uk.co.dranora.R

/**
 * After a good order rating, asks once whether the user wants to rate the app in the store.
 */
object AppRatingPrompt {
    private const val ASKED_KEY = "appRatingAsked"

    @JvmStatic
    fun show(activity: Activity) {
        // Any other activity type returns without setting the flag, so a later call from a
        // FragmentActivity can still ask.
        val host = activity as? FragmentActivity ?: return
        if (host.isFinishing || AppPreferences.getBoolean(ASKED_KEY)) return
        // The flag is stored before the dialog shows, so choosing Later or dismissing still counts
        // as asked.
        AppPreferences.put(ASKED_KEY, true)
        AlertDialogBuilder(host).apply {
            setTitle(host.getString(R.string.rate_app_title))
            setMessage(host.getString(R.string.rate_app_message))
            setConfirmText(host.getString(R.string.rate_now))
            setCancelVisible(true)
            setCancelText(host.getString(R.string.later))
            setConfirmListener { dialog ->
                dialog.dismissDialog()
                val pkg = host.packageName
                // Opens the store app, or the store web page when no activity handles the market
                // link.
                try {
                    host.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg")))
                } catch (e: ActivityNotFoundException) {
                    host.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$pkg")))
                }
            }
        }.show()
    }
}
