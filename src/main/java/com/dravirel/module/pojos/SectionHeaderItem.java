/*
 * Models a titled header row in a product list; it is immutable, and the second constructor drops
 * the click listener when bit 4 of the mask is set.
 */
package com.dravirel.module.pojos;

import android.content.Context;

import com.dravirel.module.components.IDiffItem;
import com.dravirel.module.ui.model.IProductItem;

import app.search.ViewClickListener;

/**
 * A section header row of a product list (view type 12), with an optional click listener.
 */
public class SectionHeaderItem implements IProductItem {
    private final String id;
    private final String title;
    private final ViewClickListener clickListener;

    public SectionHeaderItem(String id, String title, ViewClickListener clickListener) {
        this.id = id;
        this.title = title;
        this.clickListener = clickListener;
    }

    /**
     * Kotlin-style defaults: a bit set in [mask] (4 = the listener) leaves that argument out.
     */
    public SectionHeaderItem(String id, String title, ViewClickListener clickListener, int mask, Object unused) {
        // Mask 4 or 6 passes null as the listener, while mask 0 or 1 keeps the one given; the
        // other bits and the last argument are ignored.
        this(id, title, (mask & 4) != 0 ? null : clickListener);
    }

    public String getTitle() { return title; }

    public ViewClickListener getClickListener() { return clickListener; }

    @Override public String getIdentifier() { return id == null ? "" : id; }
    @Override public String getItemLabel() { return title == null ? "" : title; }
    @Override public int getItemViewType() { return 12; }

    @Override
    public boolean isSameContent(IDiffItem object) {
        // Compares titles only, through getItemLabel, so a null title equals an empty one and a
        // changed listener is not seen as a change.
        return object instanceof SectionHeaderItem && getItemLabel().equals(((SectionHeaderItem) object).getItemLabel());
    }

    @Override
    public boolean areItemsTheSame(IDiffItem object) {
        return object != null && getIdentifier().equals(object.getIdentifier());
    }
}
