package editaddress

import android.text.Editable
import android.text.TextWatcher
import com.dravirel.module.presentation.address.edit.EditDravirelFragment

/**
 * Uses the typed label as the name of an "other" address while the user types it.
 */
class AddressOtherWatcher(private val fragment: EditDravirelFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (fragment.viewModelState.address?.addressType == com.dravirel.module.pojos.Address.AddressType.OTHER) {
            fragment.selectOtherType()
        }
    }
}
