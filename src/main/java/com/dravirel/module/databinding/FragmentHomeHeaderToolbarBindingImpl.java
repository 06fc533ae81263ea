/*
 * Completes the toolbar header binding. The public constructor has mapBindings fill a 23-slot
 * array from the root using the id table, and the private constructor casts slots 1 to 22 into the
 * parent's view fields and keeps slot 0 as the root layout. One dirty flag word, guarded by the
 * instance lock, connects invalidateAll, hasPendingBindings and executeBindings. The constructor
 * ends with invalidateAll, so every new instance starts with a rebind pending.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import uk.co.dranora.BR;
import uk.co.dranora.R;

/**
 * Fills FragmentHomeHeaderToolbarBinding from a fragment_home_header_toolbar view tree.
 */
@SuppressWarnings("unchecked")
public class FragmentHomeHeaderToolbarBindingImpl extends FragmentHomeHeaderToolbarBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the parent constructor's parameter order, from cancelButton at 1 to
        // welcomeText at 22; inserting a view means renumbering every later entry and the matching
        // casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cancelButton, 1);
        sViewsWithIds.put(R.id.changeLocationLayout, 2);
        sViewsWithIds.put(R.id.changeLocationText, 3);
        sViewsWithIds.put(R.id.changeStoreLayout, 4);
        sViewsWithIds.put(R.id.deliveryTimeLabel, 5);
        sViewsWithIds.put(R.id.deliveryTimeLayout, 6);
        sViewsWithIds.put(R.id.deliveryTimeSpinner, 7);
        sViewsWithIds.put(R.id.deliveryTimeText, 8);
        sViewsWithIds.put(R.id.imageViewFilters, 9);
        sViewsWithIds.put(R.id.logo, 10);
        sViewsWithIds.put(R.id.pickupStoreName, 11);
        sViewsWithIds.put(R.id.searchField, 12);
        sViewsWithIds.put(R.id.searchLayout, 13);
        sViewsWithIds.put(R.id.storeLabel, 14);
        sViewsWithIds.put(R.id.storeName, 15);
        sViewsWithIds.put(R.id.storePickUpLayout, 16);
        sViewsWithIds.put(R.id.title, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.walletLabel, 19);
        sViewsWithIds.put(R.id.walletLayout, 20);
        sViewsWithIds.put(R.id.walletValue, 21);
        sViewsWithIds.put(R.id.welcomeText, 22);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeHeaderToolbarBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 23 is the root slot plus 22 id'd views, so the array reaches index 22, the highest slot
        // in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private FragmentHomeHeaderToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout; a different class there fails here
        // with a ClassCastException while the binding is being built.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            );
        // Slot 0 has no entry in the id table; it holds the layout's root LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the rebind it requests never sees a half-built
        // binding.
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
            // Reading under the same lock that invalidateAll writes under means a flag set from
            // another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // No variables are declared, so every variable id is refused.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is ever registered (the count passed up is 0), so no change notice
        // leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means an invalidateAll arriving after this
            // point sets the flag again instead of being wiped.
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
