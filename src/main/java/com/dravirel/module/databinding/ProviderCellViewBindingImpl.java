/*
 * Connects a provider_cell_view view tree to the ProviderCellViewBinding fields. The public
 * constructor has mapBindings walk the root and fill a 13-slot array: slot 0 holds the root
 * LinearLayout, and slots 1 to 12 are placed by the ID table. The private constructor casts each
 * slot and passes it up in table order. A single dirty flag, guarded by synchronizing on the
 * binding, records that a rebind is pending: invalidateAll sets it and executeBindings clears it.
 * No variables or observable fields are ever accepted.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import uk.co.dranora.BR;
import uk.co.dranora.R;

/**
 * Fills ProviderCellViewBinding from a provider_cell_view view tree.
 */
@SuppressWarnings("unchecked")
public class ProviderCellViewBindingImpl extends ProviderCellViewBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number here is the view's slot in the array mapBindings returns, and the private
        // constructor reads the same numbers. Renumbering an entry therefore means moving its cast
        // too. For example, ratingBar is slot 7, so bindings[7] is cast to ScaleRatingBar.
        sViewsWithIds.put(R.id.closedStoreView, 1);
        sViewsWithIds.put(R.id.etaImageView, 2);
        sViewsWithIds.put(R.id.etaLabel, 3);
        sViewsWithIds.put(R.id.favoriteStoreIcon, 4);
        sViewsWithIds.put(R.id.layoutRating, 5);
        sViewsWithIds.put(R.id.providerNameTextView, 6);
        sViewsWithIds.put(R.id.ratingBar, 7);
        sViewsWithIds.put(R.id.serviceImage, 8);
        sViewsWithIds.put(R.id.storeTagsTextView, 9);
        sViewsWithIds.put(R.id.textViewOpeningText, 10);
        sViewsWithIds.put(R.id.textViewPreOrder, 11);
        sViewsWithIds.put(R.id.textViewReviews, 12);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public ProviderCellViewBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 13 covers the twelve mapped IDs plus slot 0 for the root, so the array reaches index 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ProviderCellViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so the base class watches no observables. If an ID is
        // absent from the inflated tree, its slot stays null and that null is what the field
        // receives.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.willy.ratingbar.ScaleRatingBar) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag the root carried for mapping. setRootTag then attaches this
        // binding to the root view so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so the first binding pass is scheduled
        // from construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x1 is the only flag this layout defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with all bits set, so this reports pending work even before
            // invalidateAll narrows it to 0x1. It reports none once executeBindings has zeroed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Every variable ID is rejected with false, since this layout takes no variables.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags under the same lock invalidateAll takes. A concurrent
            // invalidation therefore lands either before this swap or as a new pending flag after
            // it. No view is updated after the flags are cleared.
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
