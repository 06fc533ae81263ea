/*
 * Finds the checkout_row_item views with mapBindings in ten slots and passes slots 1 to 9 to the
 * parent constructor, keeping the root RelativeLayout from slot 0 privately. No variables or
 * observed fields exist: setVariable rejects every id and onFieldChange ignores every change. The
 * dirty mask only marks the first pending rebind, which executeBindings clears without writing any
 * view.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import uk.co.dranora.BR;
import uk.co.dranora.R;

/**
 * Fills CheckoutRowItemBinding from a checkout_row_item view tree.
 */
@SuppressWarnings("unchecked")
public class CheckoutRowItemBindingImpl extends CheckoutRowItemBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 9 follow these ids; the root has no entry and lands at slot 0.
        sViewsWithIds.put(R.id.customizationsLabels, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.itemCounterText, 3);
        sViewsWithIds.put(R.id.label, 4);
        sViewsWithIds.put(R.id.layout, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.priceBox, 7);
        sViewsWithIds.put(R.id.priceText, 8);
        sViewsWithIds.put(R.id.specialNote, 9);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CheckoutRowItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Ten slots: the root plus nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CheckoutRowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the parent in slot order 1 to 9, each cast to its declared type, and a local
        // field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag mapBindings already read, then records this binding on root so
        // later bind calls find it.
        this.mboundView0.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Every id is rejected because no variables are declared.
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
            // Clearing the mask under the lock is the entire rebind; no view is written.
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
