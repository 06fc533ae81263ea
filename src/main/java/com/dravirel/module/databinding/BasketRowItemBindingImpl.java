/*
 * Binds the basket row layout: mapBindings collects its views into a nine-slot array, and the
 * private constructor passes them by position to the parent type. No variables or observable
 * fields are bound, so a single dirty bit is the only state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

public class BasketRowItemBindingImpl extends BasketRowItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each resource id maps to its slot in the bindings array. Slots 0 and 1 are absent here,
        // so mapBindings finds the root and the layout view through their tags rather than their
        // ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.priceBox, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.itemCounterText, 5);
        sViewsWithIds.put(R.id.label, 6);
        sViewsWithIds.put(R.id.customizations_labels, 7);
        sViewsWithIds.put(R.id.priceText, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public BasketRowItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size, slots 0 to 8, which matches the highest index put into
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BasketRowItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // The tags mapBindings used to find slots 0 and 1 are cleared once those views are held in
        // fields.
        this.layout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run by this point, so invalidateAll replaces the
        // all-ones starting value with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Stores nothing and reports true for every variableId.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
