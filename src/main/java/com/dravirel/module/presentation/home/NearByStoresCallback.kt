/*
 * Tap handler for the nearby-store list dialog: the dialog is dismissed first, then the pick goes
 * through HomeFragment.onStoreItemSelected.
 */
package com.dravirel.module.presentation.home

import com.dravirel.module.pojos.services.NearByStores
import app.popup.ListAlertDialog

class StoreListPopupListener(
    private val alertDialog: ListAlertDialog<NearByStores>,
    private val fragment: HomeFragment
) : Function1<NearByStores, Unit> {
    override fun invoke(it: NearByStores) {
        alertDialog.dismissDialog()
        // Picking the active store again only closes the dialog.
        HomeFragment.onStoreItemSelected(fragment, it)
    }
}
