/*
 * Dialog that collects free-text feedback and sends it through the shared Api instance. The init
 * block looks up the confirm and cancel buttons and the text field from the layout named by
 * getLayoutRes, then attaches click listeners. Cancel discards the text, and confirm sends it and
 * thanks the user.
 */
package app.popup

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.search.ViewClickListener
import com.dravirel.module.api.Api
import com.dravirel.module.ui.model.ViewRouter
import uk.co.dranora.R

class SendFeedbackPopup(context: FragmentActivity) :
    BaseAlertDialog<SendFeedbackPopup?>(context) {
    val feedbackText: EditText
    override fun getLayoutRes(): Int {
        return R.layout.send_feedback_popup
    }

    init {
        val confirmBtn = findViewById<View>(R.id.confirmButton)
        feedbackText = findViewById(R.id.feedbackText)
        // Cancel clears the typed text before dismissing, so nothing is sent.
        findViewById<View>(R.id.cancelButton).setOnClickListener(object : ViewClickListener() {

            override fun onClick(v: View) {
                feedbackText.setText("")
                dismissDialog()
            }
        })
        confirmBtn.setOnClickListener(object : ViewClickListener() {
            override fun onClick(v: View) {
                // Empty text keeps the dialog open and sends nothing; text made only of whitespace
                // is still sent.
                if (feedbackText.text.isNullOrEmpty()) {
                    return
                }
                Api.getInstance().sendFeedback(feedbackText.text.toString())
                // The thank-you snack is shown in the same click, right after sendFeedback
                // returns.
                ViewRouter.getInstance().showSnack(context, R.string.thank_you_for_feedback)
                dismissDialog()

            }
        })
    }


}
