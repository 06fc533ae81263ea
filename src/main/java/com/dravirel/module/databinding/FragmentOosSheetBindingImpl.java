/*
 * Builds a binding over a view tree whose root is a LinearLayout and tracks one variable, item,
 * through a bit mask of pending changes. The constructor maps the tree, attaches the binding to
 * the root and marks everything dirty. setItem stores the value, sets its bit and asks for a
 * rebind. executeBindings later takes and zeroes the mask under the same lock the setters use. No
 * view is written from item in this class, so a rebind only resets the mask.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import uk.co.dranora.BR;
import uk.co.dranora.R;

/**
 * Fills FragmentOosSheetBinding from a oos_sheet view tree.
 */
@SuppressWarnings("unchecked")
public class FragmentOosSheetBindingImpl extends FragmentOosSheetBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Asks mapBindings for a one-slot array. There is no include table and no id table, so slot 0
     * holds the root itself.
     */
    public FragmentOosSheetBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentOosSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit, separate from item's 0x1. Assigning it instead
                // of or-ing it also replaces the all-ones start value, because field initializers
                // run before this constructor body calls here.
                mDirtyFlags = 0x2L;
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
        // Returns false for any id other than item, so the caller learns that this layout does not
        // declare that variable.
        if (BR.item == variableId) {
            setItem((com.dravirel.module.pojos.services.MenuItemObject) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@androidx.annotation.Nullable com.dravirel.module.pojos.services.MenuItemObject Item) {
        this.mItem = Item;
        synchronized(this) {
            // The lock guards only the mask; the notification and the rebind request run outside
            // it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a setter that runs during binding sets
            // a fresh bit, and that change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
