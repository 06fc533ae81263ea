/*
 * Handles a tap on a pickup store row: it casts the item's data to PickupStore, clears the model's
 * address, sets the model's location to the store's coordinates, passes the store id to the
 * sheet's callback, then closes the sheet.
 */
package app.home

import app.search.SearchResultAdapter
import app.search.ClickableItemHandler
import com.dravirel.module.pojos.PickupStore
import com.dravirel.module.ui.lists.items.SearchResultItem
import com.dravirel.module.utils.AppUtils
import com.google.android.gms.maps.model.LatLng

class PickupStoreClickHandler(
    searchResultAdapter: SearchResultAdapter,
    private val sheet: PickupStoreSheet
) : ClickableItemHandler<SearchResultItem>(adapter = searchResultAdapter) {

    override fun onItemClick(item: SearchResultItem?) {
        (item?.data as PickupStore).apply {
            AppUtils.onLocationChanged()
            sheet.model.currentAddress = null
            sheet.model.currentLocation = LatLng(lat, long)
            // Runs before dismiss, while the sheet is still attached.
            sheet.getAppServices(id)
            sheet.dismiss()
        }
    }
}
