package app.ui.actions

import app.tracking.AppEventLogger
import com.dravirel.module.components.OrderVoiceAndImageDialog
import com.dravirel.module.ui.model.ServicesModel

/**
 * Small task posted to a thread, chosen by kind: 1 moves the voice-note progress bar of an
 * OrderVoiceAndImageDialog one step (the pre-API-24 path of its countdown), 3 logs an app event
 * whose name is the target.
 */
class EventTask(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> (target as? OrderVoiceAndImageDialog)?.advanceProgressBar()
            3 -> AppEventLogger(ServicesModel.instance().appContext).logEvent(target as? String, null)
        }
    }
}
