/*
 * Dialog that lets the user type a suggestion and submits it through Api.suggestItems. The init
 * block finds the buttons and text field in the suggest-items layout and attaches listeners.
 * Cancel discards the input, and confirm submits non-empty text and shows the same thank-you snack
 * as the feedback dialog.
 */
package app.popup

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.search.ViewClickListener
import com.dravirel.module.api.Api
import com.dravirel.module.ui.model.ViewRouter
import uk.co.dranora.R

class SuggestItemsPopup (context: FragmentActivity) :
    BaseAlertDialog<SuggestItemsPopup?>(context) {
    val feedbackText: EditText
    override fun getLayoutRes(): Int {
        return R.layout.suggest_items_popup
    }

    init {


        val confirmBtn = findViewById<View>(R.id.confirmButton)
        feedbackText = findViewById(R.id.feedbackText)
        // Cancel empties the field and dismisses without calling the Api.
        findViewById<View>(R.id.cancelButton).setOnClickListener(object : ViewClickListener() {

            override fun onClick(v: View) {
                feedbackText.setText("")
                dismissDialog()
            }
        })
        confirmBtn.setOnClickListener(object : ViewClickListener() {

            override fun onClick(v: View) {
                // Only empty text is rejected here; the dialog stays open and no request is made.
                if (feedbackText.text.isNullOrEmpty())
                    return
                Api.getInstance().suggestItems(feedbackText.text.toString())
                ViewRouter.getInstance().showSnack(context, R.string.thank_you_for_feedback)
                dismissDialog()
            }
        })
    }
}
