package uk.co.dranora

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * A message dialog with an OK button, shown as soon as it is created; OK runs the listener.
 */
class CustomAppDialog(
    activity: Activity,
    title: String?,
    message: String?,
    cancelable: Boolean,
    onOk: DialogInterface.OnClickListener
) {
    val dialog: AlertDialog = AlertDialog.Builder(activity)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
        .setPositiveButton(android.R.string.ok, onOk)
        .create()

    init {
        if (!activity.isFinishing) dialog.show()
    }
}
