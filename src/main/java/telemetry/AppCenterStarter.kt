/*
 * Keeps one shared instance that starts App Center with the given service classes at most once per
 * process. Calls made after a successful start return without effect.
 */
package telemetry

import android.app.Application
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.AppCenterService

/**
 * Starts App Center's services (analytics, crashes) with the app secret, once.
 */
class AppCenterStarter private constructor() {
    private var started = false

    @Synchronized
    fun startServices(application: Application, secret: String, services: Array<Class<*>>) {
        // An empty secret returns before started is set, so a later call that has a secret can
        // still start.
        if (started || secret.isEmpty()) return
        started = true
        @Suppress("UNCHECKED_CAST")
        AppCenter.start(application, secret, *(services as Array<Class<out AppCenterService>>))
    }

    companion object {
        private val instance = AppCenterStarter()

        @JvmStatic
        fun getInstance(): AppCenterStarter = instance
    }
}
