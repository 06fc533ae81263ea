/*
 * Passes the store picked in the bottom sheet to HomeFragment.onStoreItemSelected; the result key
 * is ignored.
 */
package com.dravirel.module.presentation.home

import android.os.Bundle
import com.dravirel.module.ui.model.IListItem
import java.util.Objects

class StoreSelectionCallback(
    private val fragment: HomeFragment
) : Function2<String, Bundle, Unit> {
    override fun invoke(key: String, bundle: Bundle) {
        // selectedItem must be present and an IListItem: a missing value throws
        // NullPointerException with the given message, and a wrong type throws ClassCastException.
        HomeFragment.onStoreItemSelected(
            fragment,
            Objects.requireNonNull(
                bundle.getSerializable("selectedItem"),
                "null cannot be cast to non-null type com.dravirel.module.ui.model.IListItem"
            ) as IListItem
        )
    }
}
