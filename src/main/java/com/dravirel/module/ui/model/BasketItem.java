/*
 * Immutable text row for summary lists. The label is both the text and the diff identity, and both
 * price getters return the stored price whatever the context. The differ treats two rows with the
 * same label as the same row, and counts them as unchanged only when label, view type and price
 * all match.
 */
package com.dravirel.module.ui.model;

import android.content.Context;

import com.dravirel.module.components.IDiffItem;

/**
 * A text row of an order or basket summary (group header, subtotal, fee, discount, total). The
 * view type tells the lists how to draw it.
 */
public final class BasketItem implements IProductItem {
    private final String label;
    private final String price;
    private final int viewType;

    /**
     * A row with no price, such as a header; both price getters then return null.
     */
    public BasketItem(String label, int viewType) {
        this(label, null, viewType);
    }

    public BasketItem(String label, String price, int viewType) {
        this.label = label;
        this.price = price;
        this.viewType = viewType;
    }

    public String getIdentifier() {
        return label;
    }

    public String getItemLabel() {
        return label;
    }

    public String getItemPrice(Context context) {
        return price;
    }

    public String getPriceLabel(Context context) {
        return price;
    }

    public int getItemViewType() {
        return viewType;
    }

    public boolean isSameContent(IDiffItem item) {
        // Price may be null, so it is compared by hand: two null prices match, and null against a
        // value does not. The label must not be null, as it is dereferenced here and in
        // areItemsTheSame.
        return item instanceof BasketItem && label.equals(((BasketItem) item).label)
                && viewType == ((BasketItem) item).viewType
                && (price == null ? ((BasketItem) item).price == null
                        : price.equals(((BasketItem) item).price));
    }

    public boolean areItemsTheSame(IDiffItem item) {
        return item instanceof BasketItem && getIdentifier().equals(item.getIdentifier());
    }
}
