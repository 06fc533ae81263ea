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

    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public boolean isSameContent(IDiffItem item) {
        return item instanceof NoResultsItem;
    }

    public boolean areItemsTheSame(IDiffItem item) {
        return item instanceof NoResultsItem && getIdentifier().equals(item.getIdentifier());
    }
}
