package addressedit

import com.dravirel.module.pojos.Address

/**
 * State of the edit address screen: the address being edited, the saved copy and the map and save
 * button state. The screen edits the fields in place.
 */
data class EditAddressState(
    var address: Address? = null,
    var updatedAddress: Address? = null,
    var activeService: String? = null,
    var isHLS: Boolean = false,
    var saveEnabled: Boolean = false,
    var mapFullScreen: Boolean = false,
    var mapHeight: Int = 0
)
