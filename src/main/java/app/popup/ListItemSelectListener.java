/*
 * Adapter click handler for ListPopupItemNoImageSheet. Each click packs the item into a Bundle
 * under "selectedItem" and navigates from the sheet to the LIST_POPUP_SHEET destination by name.
 * It then pops the back stack of the sheet's NavController.
 */
package app.popup;

import android.os.Bundle;

import androidx.navigation.NavController;

import app.ui2.ListItemAdapter;
import navigation.NavigationHelper;
import app.search.ClickableItemHandler;

import com.dravirel.module.core.base.fragment.FragmentTypes;
import com.dravirel.module.libs.alertdialog.ListPopupItemNoImageSheet;
import com.dravirel.module.ui.model.IListItem;

import kotlin.jvm.internal.Intrinsics;

public final class ListItemSelectListener extends ClickableItemHandler<IListItem> {
    public final ListPopupItemNoImageSheet sheet;

    public ListItemSelectListener(ListPopupItemNoImageSheet listPopupItemNoImageSheet, ListItemAdapter listItemAdapter) {
        super(listItemAdapter);
        this.sheet = listPopupItemNoImageSheet;
    }

    @Override
    public final void onItemClick(IListItem iListItem) {
        Intrinsics.checkNotNullParameter(iListItem, "item");
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectedItem", iListItem);
        NavigationHelper.navigate(this.sheet, FragmentTypes.LIST_POPUP_SHEET.name(), bundle);
        // The sheet's navController must already be set; otherwise
        // UninitializedPropertyAccessException is thrown after navigate has already run.
        NavController navController = ListPopupItemNoImageSheet.getNavController(this.sheet);
        if (navController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        navController.popBackStack();
    }
}
