/*
 * Connects the views of product_item_header to a binding. Three ids map to slots 1 to 3 of a
 * 4-slot array, and the root in slot 0 is kept privately. mDirtyFlags, read and written under the
 * instance lock, is set by invalidateAll, tested by hasPendingBindings and cleared by
 * executeBindings.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

public class ProductItemHeaderBindingImpl extends ProductItemHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.label goes to slot 1, description to 2 and checkbox to 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.label, 1);
        sViewsWithIds.put(R.id.description, 2);
        sViewsWithIds.put(R.id.checkbox, 3);
    }
    /**
     * The root from slot 0, which the superclass does not receive.
     */
    private final android.widget.RelativeLayout mboundView0;

    public ProductItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: three mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProductItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass order checkbox, description, label, which is the
        // reverse of their slot order.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's inflation tag before setRootTag stores this binding on it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for any id without storing the value.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the pending state. No view is updated.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
