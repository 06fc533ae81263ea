/*
 * Builds a ProfileFragmentBinding from an inflated profile_fragment tree. mapBindings walks the
 * tree once, placing the root LinearLayout at index 0 and each of the 26 id-bearing views at the
 * index given by sViewsWithIds. The private constructor then casts each slot to its declared type
 * for the base constructor. The layout declares no variables and no observable fields, so the
 * dirty flag only marks one empty initial bind, which executeBindings clears.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import uk.co.dranora.BR;
import uk.co.dranora.R;

/**
 * Fills ProfileFragmentBinding from a profile_fragment view tree.
 */
@SuppressWarnings("unchecked")
public class ProfileFragmentBindingImpl extends ProfileFragmentBinding {

    /**
     * There are no included layouts, so mapBindings creates no nested bindings.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array indices 1 through 26, in the same order as the base constructor's
     * parameters. Index 0 belongs to the root.
     */
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.accountInfoLayout, 1);
        sViewsWithIds.put(R.id.addressesLayout, 2);
        sViewsWithIds.put(R.id.contact, 3);
        sViewsWithIds.put(R.id.contactUsLayout, 4);
        sViewsWithIds.put(R.id.deactivate, 5);
        sViewsWithIds.put(R.id.deleteAccount, 6);
        sViewsWithIds.put(R.id.faqCell, 7);
        sViewsWithIds.put(R.id.favoriteLayout, 8);
        sViewsWithIds.put(R.id.language, 9);
        sViewsWithIds.put(R.id.notifyMeLayout, 10);
        sViewsWithIds.put(R.id.orderHistory, 11);
        sViewsWithIds.put(R.id.orders, 12);
        sViewsWithIds.put(R.id.ordersRecyclerView, 13);
        sViewsWithIds.put(R.id.paymentsLayout, 14);
        sViewsWithIds.put(R.id.privacyCell, 15);
        sViewsWithIds.put(R.id.promoLayout, 16);
        sViewsWithIds.put(R.id.settingsLayout, 17);
        sViewsWithIds.put(R.id.shareAppLayout, 18);
        sViewsWithIds.put(R.id.speedDial, 19);
        sViewsWithIds.put(R.id.termsCell, 20);
        sViewsWithIds.put(R.id.textViewEmail, 21);
        sViewsWithIds.put(R.id.textViewName, 22);
        sViewsWithIds.put(R.id.viewAll, 23);
        sViewsWithIds.put(R.id.walletAmount, 24);
        sViewsWithIds.put(R.id.walletLayout, 25);
        sViewsWithIds.put(R.id.webViewsLayouts, 26);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public ProfileFragmentBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 27 is the array size: one root slot plus the 26 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private ProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the layout gives that id a different view type,
        // so the id map, these casts and the layout must change together.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (com.leinardi.android.speeddial.SpeedDialView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slot 0 holds the root view. Its tag is cleared once mapBindings has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on that view returns this
        // instance.
        setRootTag(root);
        // Replaces the all-ones starting flags with the single bit 0x1 and schedules the first
        // rebind.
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
            // Returns true from construction, or from any invalidateAll call, until
            // executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // The layout has no variables, so every variableId is refused with false.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change can ever call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock as invalidateAll keeps a concurrent
            // invalidation from being lost between the two steps. Nothing is then applied to the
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
