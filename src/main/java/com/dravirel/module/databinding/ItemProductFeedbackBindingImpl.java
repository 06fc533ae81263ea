/*
 * Concrete binding for item_product_feedback that finds the root and seven child views in one tree
 * walk and hands the child views to the superclass fields. A static table maps each child id to a
 * slot in the array that mapBindings fills; the constructor then casts each slot to the declared
 * view class. No variables or observable fields exist, so the dirty flag only tracks whether
 * executeBindings has run since the last invalidateAll.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import uk.co.dranora.BR;
import uk.co.dranora.R;

/**
 * Fills ItemProductFeedbackBinding from a item_product_feedback view tree.
 */
@SuppressWarnings("unchecked")
public class ItemProductFeedbackBindingImpl extends ItemProductFeedbackBinding {

    /**
     * No included layouts, so mapBindings builds no nested bindings.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block below and then only read by mapBindings.
     */
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each child id to its slot, starting at 1 because the root takes slot 0; for
        // example, productComments goes to bindings[4], which the constructor casts to EditText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageViewDislike, 1);
        sViewsWithIds.put(R.id.imageViewLike, 2);
        sViewsWithIds.put(R.id.likesLayout, 3);
        sViewsWithIds.put(R.id.productComments, 4);
        sViewsWithIds.put(R.id.productImage, 5);
        sViewsWithIds.put(R.id.productLabel, 6);
        sViewsWithIds.put(R.id.ratingView, 7);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemProductFeedbackBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Eight slots cover the root plus seven ids, one more than the highest index (7) in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemProductFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index here must agree with sViewsWithIds, and each cast must match the real view
        // class in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.willy.ratingbar.ScaleRatingBar) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag used during mapping; setRootTag then attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x1 is defined, so this bit alone marks the binding as dirty.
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
        // Returns false for every id, because the layout declares no variables.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags atomically; no expression exists to apply to the seven
            // views.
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
