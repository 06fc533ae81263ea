package com.dravirel.module.ui.lists.items;

import android.content.Context;

import com.dravirel.module.components.IDiffItem;
import com.dravirel.module.ui.model.IListItem;

/**
 * The single row a filtered list shows when nothing matches; it is drawn with item_no_results.
 */
public final class NoResultsItem implements IListItem {
    /** Row type of the home list's no-results holder. */
    public static final int VIEW_TYPE = 9021;

    public String getIdentifier() {
        return "no_results";
    }

    public String getItemLabel() {
        return "";
    }

    public int getItemIcon() {
        return 0;
    }

    public String getItemImageUrl() {
        return null;
    }

    public String getItemDescription() {
        return null;
    }

    public String getItemQty() {
        return null;
    }

    public String getItemPrice(Context context) {
        return null;
    }

    public String getPriceLabel(Context context) {
        return null;
    }

    public String getItemThumbUrl() {
        return null;
    }

    public String getAction() {
        return null;
    }

    public String getItemTag() {
        return null;
    }

    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public boolean getColorizeIcon() {
        return false;
    }

    public Integer getItemSorting() {
        return null;
    }

    public boolean isSameContent(IDiffItem item) {
        return item instanceof NoResultsItem;
    }

    public boolean areItemsTheSame(IDiffItem item) {
        return item instanceof NoResultsItem && getIdentifier().equals(item.getIdentifier());
    }
}
