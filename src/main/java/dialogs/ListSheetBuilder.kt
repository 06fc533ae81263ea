/*
 * Gathers the sheet's settings through setters, and show() builds a ListAlertDialog from them. A
 * tap closes the sheet and passes the item, the list and its index to onItemClick.
 */
package dialogs

import androidx.fragment.app.FragmentActivity
import app.popup.ListAlertDialog
import com.dravirel.module.ui.model.IListItem

/**
 * A titled list of items with a cancel button; a tap closes it and goes to [onItemClick].
 */
class ListSheetBuilder<T : IListItem>(private val activity: FragmentActivity) {
    private var cancelable = true
    private var items: List<T> = emptyList()
    private var cancelText: String? = null
    private var title: String? = null

    var onItemClick: ListSheetCallback<T>? = null

    fun setCancelable2(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    fun setItems(items: List<T>) {
        // Copying the list means later changes to the caller's list do not alter the sheet or the
        // index it reports.
        this.items = ArrayList(items)
    }

    fun setCancelText(text: String) {
        cancelText = text
    }

    fun setTitle(text: String) {
        title = text
    }

    fun show() {
        val dialog = ListAlertDialog<T>(activity)
        dialog.setCancelableWithButton(cancelable)
        cancelText?.let { dialog.setCancelText(it) }
        title?.let { dialog.setTitle(it) }
        dialog.setItems(items)
        // The dialog closes before the callback runs, so the callback can open another sheet
        // straight away.
        dialog.setOnItemClick { item ->
            dialog.dismissDialog()
            // indexOf finds the first equal item, so when a list has duplicates, the index of the
            // first one is reported.
            onItemClick?.onItemClick(item, items, items.indexOf(item))
        }
        dialog.show()
    }
}
