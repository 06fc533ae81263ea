/*
 * Keeps its counters in the private app_rater preferences file, which monitor() writes and the
 * dialog buttons update; monitor() should run once per launch, since each call adds one launch.
 */
package rating

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.util.concurrent.TimeUnit

/**
 * Asks for a store rating once the app was installed installDays days ago and launched
 * launchTimes times; "later" asks again after remindInterval days, "no" never again. monitor()
 * counts the launch and shows the prompt when due (always when isDebug).
 */
class AppRater(private val activity: Activity) {
    var installDays: Int = 10
    var launchTimes: Int = 10
    var remindInterval: Int = 1
    var isDebug: Boolean = false
    val dialogOptions = DialogOptions()

    /** Buttons of the prompt. */
    class DialogOptions {
        var showNeutralButton: Boolean = true
    }

    fun monitor() {
        val prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val now = System.currentTimeMillis()
        // Zero means no install date is stored yet, so the first monitor() call stamps the current
        // time and later calls keep it.
        if (prefs.getLong(KEY_INSTALL_DATE, 0L) == 0L) {
            prefs.edit().putLong(KEY_INSTALL_DATE, now).apply()
        }
        val launches = prefs.getInt(KEY_LAUNCH_TIMES, 0) + 1
        prefs.edit().putInt(KEY_LAUNCH_TIMES, launches).apply()
        // A finished prompt returns here, before the isDebug check, so debug mode does not bring
        // it back; launches are still counted above.
        if (prefs.getBoolean(KEY_DONE, false)) return
        val installedFor = now - prefs.getLong(KEY_INSTALL_DATE, now)
        // With no reminder stored, the default 0 makes this the whole epoch time, so the interval
        // check passes until Later is pressed; after that, remindInterval 1 needs 86,400,000 ms to
        // pass.
        val remindedFor = now - prefs.getLong(KEY_REMIND_DATE, 0L)
        val due = installedFor >= TimeUnit.DAYS.toMillis(installDays.toLong()) &&
                launches >= launchTimes &&
                remindedFor >= TimeUnit.DAYS.toMillis(remindInterval.toLong())
        // Skips the prompt while the activity is finishing.
        if ((due || isDebug) && !activity.isFinishing) {
            show()
        }
    }

    private fun show() {
        val prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val builder = AlertDialog.Builder(activity)
            .setTitle("Rate this app")
            .setMessage("If you enjoy using this app, would you mind taking a moment to rate it?")
            .setPositiveButton("Rate now") { _, _ ->
                prefs.edit().putBoolean(KEY_DONE, true).apply()
                openStore()
            }
            .setNegativeButton("No, thanks") { _, _ ->
                prefs.edit().putBoolean(KEY_DONE, true).apply()
            }
        // Dismissing the dialog without a button writes nothing, so the next due monitor() call
        // asks again.
        if (dialogOptions.showNeutralButton) {
            builder.setNeutralButton("Later") { _, _ ->
                prefs.edit().putLong(KEY_REMIND_DATE, System.currentTimeMillis()).apply()
            }
        }
        builder.show()
    }

    /**
     * The market scheme opens the store app; when no activity handles it, the web page of the same
     * package is opened instead.
     */
    private fun openStore() {
        val packageName = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }

    companion object {
        private const val PREFS = "app_rater"
        private const val KEY_INSTALL_DATE = "install_date"
        private const val KEY_LAUNCH_TIMES = "launch_times"
        private const val KEY_REMIND_DATE = "remind_date"
        private const val KEY_DONE = "done"

        /** The one prompt of the process, made by the first caller. */
        @JvmStatic
        var instance: AppRater? = null
    }
}
