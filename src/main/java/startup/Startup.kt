package startup

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager

/**
 * Starts the app's background components at launch: WorkManager with its default configuration,
 * unless it is already running.
 */
object Startup {
    @JvmStatic
    fun start(context: Context) {
        try {
            WorkManager.initialize(context.applicationContext, Configuration.Builder().build())
        } catch (e: IllegalStateException) {
            // Already initialized.
        }
    }
}
