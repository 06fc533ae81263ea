package editaddress

import android.text.Editable
import android.text.TextWatcher
import com.dravirel.module.presentation.address.edit.EditDravirelFragment

/**
 * Marks the edited address dirty when one of its text fields (named by field) changes, so Save
 * shows and leaving asks first.
 */
class FieldWatcher(private val fragment: EditDravirelFragment, private val field: String) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.viewModelState.saveEnabled = true
        fragment.updateSaveButtonVisibility()
    }
}
