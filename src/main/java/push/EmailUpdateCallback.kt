package push

import com.onesignal.OneSignal
import logger.Log

/**
 * Result of handing the user's e-mail to the push service; a failure is logged.
 */
class EmailUpdateCallback : OneSignal.EmailUpdateHandler {
    override fun onSuccess() {}

    override fun onFailure(error: OneSignal.EmailUpdateError?) {
        Log.root.tag("EmailUpdateCallback")
        Log.root.log(error?.message ?: "e-mail update failed")
    }
}
