/*
 * Connects the views of product_item to a binding. Eleven ids map to slots 1 to 11 of a 12-slot
 * array. The root in slot 0 goes to the superclass as its layout field instead of a private root
 * field. mDirtyFlags, guarded by the instance lock, is set by invalidateAll, tested by
 * hasPendingBindings and cleared by executeBindings.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

public class ProductItemBindingImpl extends ProductItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot for each view id; for example, R.id.minusImage maps to 9, so bindings[9] becomes
     * minusImage.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.line, 1);
        sViewsWithIds.put(R.id.radioButton, 2);
        sViewsWithIds.put(R.id.checkbox, 3);
        sViewsWithIds.put(R.id.quantityTxt, 4);
        sViewsWithIds.put(R.id.price, 5);
        sViewsWithIds.put(R.id.quantityLayout, 6);
        sViewsWithIds.put(R.id.quickAddText, 7);
        sViewsWithIds.put(R.id.addRemove, 8);
        sViewsWithIds.put(R.id.minusImage, 9);
        sViewsWithIds.put(R.id.itemCounterText, 10);
        sViewsWithIds.put(R.id.plusImage, 11);
    }

    public ProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 slots: the eleven mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is passed as a plain View, so the line can be any view type. Slot 0 becomes
        // layout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RadioButton) bindings[2]
            );
        // layout is the root here, so clearing its tag and calling setRootTag act on the same
        // view.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets it.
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
        // Returns true for any id and keeps nothing.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flags without touching any view.
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
