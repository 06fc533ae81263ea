package com.dravirel.module.ui.model;

import android.content.Context;

import com.dravirel.module.components.IDiffItem;

/**
 * A row that the list adapters can show (identity from {@link IDiffItem}): label, image,
 * description, quantity, price and tag.
 */
public interface IListItem extends IDiffItem {

    String getItemLabel();

    int getItemIcon();

    String getItemImageUrl();

    String getItemDescription();

    String getItemQty();

    String getItemPrice(Context context);

    String getPriceLabel(Context context);

    String getItemThumbUrl();

    String getAction();

    String getItemTag();

    int getItemViewType();

    boolean getColorizeIcon();

    Integer getItemSorting();
}
