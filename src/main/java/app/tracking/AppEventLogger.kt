/*
 * Wraps a Facebook AppEventsLogger so events are passed on only while the SDK's automatic app
 * event logging flag is enabled, and offers a static hook that hands user data to the SDK.
 */
package app.tracking

import android.content.Context
import android.os.Bundle
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.UserDataStore

class AppEventLogger(
    private val appEventsLogger: AppEventsLogger
) {
    /**
     * requireNotNull throws IllegalArgumentException when the context is null.
     */
    constructor(context: Context?) : this(AppEventsLogger.newLogger(requireNotNull(context)))

    fun logEvent(eventName: String?, bundle: Bundle?) {
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            appEventsLogger.logEvent(eventName, bundle)
        }
    }

    companion object {

        /** Hands the app's user data to the Facebook SDK, which hashes and stores it (UserDataStore.setInternalUd). */
        @JvmStatic
        fun updateUserData(userData: Map<String, String>) {
            UserDataStore.setInternalUd(userData)
        }
    }
}
