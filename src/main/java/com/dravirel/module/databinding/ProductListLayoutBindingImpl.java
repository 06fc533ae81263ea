/*
 * Connects the views of product_list_layout to a binding. Four ids map to slots 1 to 4 of a 5-slot
 * array, and the root in slot 0 is kept privately. mDirtyFlags, guarded by the instance lock, is
 * set by invalidateAll, tested by hasPendingBindings and cleared by executeBindings.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

public class ProductListLayoutBindingImpl extends ProductListLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The slots follow this table, not the order of the constructor arguments.
        sViewsWithIds.put(R.id.layoutHeader, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.subTitle, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    private final android.widget.RelativeLayout mboundView0;

    public ProductListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots: four mapped ids plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProductListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order. For example, recyclerView comes second but sits
        // in slot 4, and title comes last but sits in slot 2.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's inflation tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero marks bindings as pending until executeBindings runs.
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
        // Returns true for every id and keeps nothing.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view is written.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
