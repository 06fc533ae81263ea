/*
 * Binds the views of a pick_drop_activity tree to the fields declared by its abstract parent. The
 * public constructor has mapBindings fill a ten-slot array, placing each view listed in
 * sViewsWithIds in its slot. The private constructor passes slots 1 to 9 to the parent and keeps
 * slot 0, the root. All rebinding state is the one mDirtyFlags word, which is guarded by the
 * instance lock.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import uk.co.dranora.BR;
import uk.co.dranora.R;

/**
 * Fills PickDropActivityBinding from a pick_drop_activity view tree.
 */
@SuppressWarnings("unchecked")
public class PickDropActivityBindingImpl extends PickDropActivityBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because mapBindings reserves slot 0 for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.confirmButton, 1);
        sViewsWithIds.put(R.id.deliveryChargePrice, 2);
        sViewsWithIds.put(R.id.deliveryDetails, 3);
        sViewsWithIds.put(R.id.deliveryLocation, 4);
        sViewsWithIds.put(R.id.etaLabel, 5);
        sViewsWithIds.put(R.id.etaTime, 6);
        sViewsWithIds.put(R.id.pickupLocation, 7);
        sViewsWithIds.put(R.id.surgePrice, 8);
        sViewsWithIds.put(R.id.tripTypeLayout, 9);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public PickDropActivityBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size 10 is one more than the largest slot in sViewsWithIds, which is 9; a smaller
        // size would leave no room for tripTypeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PickDropActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the parent's parameters, or the wrong view is cast and a
        // ClassCastException is thrown; the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later lookup by that view can find it.
        setRootTag(root);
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
            // After the constructor the word is 0x1, so this returns true until executeBindings
            // zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // The layout declares no variables, so every id is refused with false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step keeps a concurrent invalidateAll from being
            // lost between the read and the clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
