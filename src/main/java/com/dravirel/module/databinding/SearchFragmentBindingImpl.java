/*
 * Connects a search_fragment view tree to the SearchFragmentBinding fields. mapBindings fills an
 * 8-slot array: slot 0 is the root LinearLayout and slots 1 to 7 follow the ID table. The private
 * constructor casts each slot and passes them up in the same order. A single dirty flag under the
 * binding's lock tracks whether a rebind is pending. invalidateAll sets it, executeBindings clears
 * it, and setVariable and onFieldChange turn down every request.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import uk.co.dranora.BR;
import uk.co.dranora.R;

/**
 * Fills SearchFragmentBinding from a search_fragment view tree.
 */
@SuppressWarnings("unchecked")
public class SearchFragmentBindingImpl extends SearchFragmentBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the slot the constructor reads. For example, searchProducts is 7, so
        // bindings[7] is cast to EditText.
        sViewsWithIds.put(R.id.clearSearch, 1);
        sViewsWithIds.put(R.id.popularCollectionList, 2);
        sViewsWithIds.put(R.id.popularSearchesLayout, 3);
        sViewsWithIds.put(R.id.popularSearchesView, 4);
        sViewsWithIds.put(R.id.promoListView, 5);
        sViewsWithIds.put(R.id.searchList, 6);
        // Seven mapped IDs: together with the root slot this gives the 8 passed to mapBindings.
        sViewsWithIds.put(R.id.searchProducts, 7);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public SearchFragmentBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 8 must reach index 7, the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SearchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. An ID that is not found leaves a null slot, which
        // becomes a null field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.dravirel.module.ui.components.ProductListView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.EditText) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the mapping tag from the root. setRootTag then links this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Raises the single dirty flag and asks for the first rebind.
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
            // True from the all-ones initial value until the first executeBindings, false after
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Every variable ID is refused, since this layout accepts no variables.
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
            // Takes and zeroes the flags under the lock shared with invalidateAll. No view is
            // updated afterwards.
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
