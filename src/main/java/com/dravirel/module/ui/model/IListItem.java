package com.dravirel.module.ui.model;

import android.content.Context;

import com.dravirel.module.components.IDiffItem;

/**
 * A row that the list adapters can show (identity from {@link IDiffItem}): label, image,
 * description, quantity, price and tag. Rows answer null, 0 or false for what they don't show.
 */
public interface IListItem extends IDiffItem {

    String getItemLabel();

    default int getItemIcon() {
        return 0;
    }

    default String getItemImageUrl() {
        return null;
    }

    default String getItemDescription() {
        return null;
    }

    default String getItemQty() {
        return null;
    }

    default String getItemPrice(Context context) {
        return null;
    }

    default String getPriceLabel(Context context) {
        return null;
    }

    default String getItemThumbUrl() {
        return null;
    }

    default String getAction() {
        return null;
    }

    default String getItemTag() {
        return null;
    }

    default int getItemViewType() {
        return 0;
    }

    default boolean getColorizeIcon() {
        return false;
    }

    default Integer getItemSorting() {
        return null;
    }
}
