/*
 * Binds a product_replace_item tree: mapBindings fills four slots, and all four go to the parent
 * constructor, including the root ConstraintLayout in slot 0. Because of that, no separate root
 * field is kept here. The binding has no variables or observed fields; only mDirtyFlags changes,
 * under the instance lock.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import uk.co.dranora.BR;
import uk.co.dranora.R;

/**
 * Fills ProductReplaceItemBinding from a product_replace_item view tree.
 */
@SuppressWarnings("unchecked")
public class ProductReplaceItemBindingImpl extends ProductReplaceItemBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The root uses slot 0, so these three ids take slots 1 to 3.
        sViewsWithIds.put(R.id.line, 1);
        sViewsWithIds.put(R.id.replace, 2);
        sViewsWithIds.put(R.id.text, 3);
    }

    public ProductReplaceItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 4 is the largest slot, 3, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProductReplaceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot 0 is passed first, unlike bindings that keep the root themselves; bindings[1]
        // is cast only to View.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the mapping tag through the parent's layout field, since this class keeps no root
        // field of its own.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag defined.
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
        // With no variables in the layout, every id returns false.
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
            // Reading and zeroing under the lock means a concurrent invalidateAll is either seen
            // in this pass or left set for the next one.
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
