/*
 * Binds the banner details layout to typed view references without any bound data. One mapBindings
 * pass over the inflated tree fills a 17-slot array. The constructor casts each slot to the view
 * type stored by the superclass, clears the tags on the two views that have no ID entry, and
 * schedules a first rebind. With no variables or observed fields, binding passes only move
 * mDirtyFlags between set (by invalidateAll) and cleared (by executeBindings), and
 * hasPendingBindings reports whether a pass is due.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

public class BannerFragmentBindingImpl extends BannerFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 16 are found by view ID. Slot 0 (the root RelativeLayout) and slot 1
     * (bannerInfoLayout) have no entry here, and they are the two views whose tags the constructor
     * resets.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scroller, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
        sViewsWithIds.put(R.id.viewStoreButton, 6);
        sViewsWithIds.put(R.id.description, 7);
        sViewsWithIds.put(R.id.actionButton, 8);
        sViewsWithIds.put(R.id.products, 9);
        sViewsWithIds.put(R.id.containerBottom, 10);
        sViewsWithIds.put(R.id.bottomTextLayout, 11);
        sViewsWithIds.put(R.id.totalItems, 12);
        sViewsWithIds.put(R.id.itemLabel, 13);
        sViewsWithIds.put(R.id.totalPrice, 14);
        sViewsWithIds.put(R.id.totalText, 15);
        sViewsWithIds.put(R.id.arrowRight, 16);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public BannerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots cover indices 0 through 16, the highest number used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private BannerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order; for example,
        // actionButton comes from slot 8, arrowRight from slot 16 and bannerInfoLayout from slot
        // 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (com.dravirel.module.ui.components.ProductListView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            );
        // bannerInfoLayout, like the root, is mapped without an entry in sViewsWithIds, and its
        // tag is reset to null once it has been collected.
        this.bannerInfoLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root, so later binding lookups on that view return this
        // instance.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses, so plain assignment is enough. The
                // lock pairs with the read-and-clear in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ID is checked, and the method reports true for any ID passed in.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 local fields, so no observable ever reaches this switch and
        // the result is false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a request arriving after this point sets a
            // fresh flag for the next pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
