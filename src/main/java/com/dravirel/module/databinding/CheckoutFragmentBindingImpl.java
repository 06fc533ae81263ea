/*
 * Binds the checkout screen layout, including a nested progress_layout whose binding fills slot 1
 * of a 56-slot array built by mapBindings. The constructor passes the views to
 * CheckoutFragmentBinding in that type's parameter order, registers the nested binding with
 * setContainedBinding, and then calls invalidateAll. Two dirty bits drive the cycle: 0x2 marks a
 * full invalidation, and 0x1 is set when the nested binding reports a change through
 * onFieldChange. executeBindings clears both bits and then runs the nested binding's pending work.
 * hasPendingBindings, invalidateAll and setLifecycleOwner also forward to the nested binding.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

public class CheckoutFragmentBindingImpl extends CheckoutFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 56 slots: 0 is the root, 1 holds the included progress layout, and 2
        // through 55 come from sViewsWithIds. setIncludes on slot 0 records that the root contains
        // one include, named progress_layout, bound into slot 1 from R.layout.progress_layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(56);
        sIncludes.setIncludes(0, 
            new String[] {"progress_layout"}, 
            new int[] {1}, 
            new int[] {R.layout.progress_layout});
        // Each id maps to a slot from 2 up to 55, so none of them collides with the root or the
        // include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.titleLayout, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.layoutStorePickup, 5);
        sViewsWithIds.put(R.id.switchStorePickup, 6);
        sViewsWithIds.put(R.id.layoutStorePickupAddress, 7);
        sViewsWithIds.put(R.id.storeLocationTitle, 8);
        sViewsWithIds.put(R.id.storePickupLocation, 9);
        sViewsWithIds.put(R.id.layoutDirections, 10);
        sViewsWithIds.put(R.id.imageViewDirection, 11);
        sViewsWithIds.put(R.id.deliveryScheduleLayout, 12);
        sViewsWithIds.put(R.id.deliveryScheduleTitle, 13);
        sViewsWithIds.put(R.id.deliverySchedule, 14);
        sViewsWithIds.put(R.id.timeImage, 15);
        sViewsWithIds.put(R.id.deliveryTimeText, 16);
        sViewsWithIds.put(R.id.checkoutNotesLayout, 17);
        sViewsWithIds.put(R.id.checkoutNotesTitle, 18);
        sViewsWithIds.put(R.id.predefinedNotesList, 19);
        sViewsWithIds.put(R.id.checkoutNotes, 20);
        sViewsWithIds.put(R.id.mapParent, 21);
        sViewsWithIds.put(R.id.mapView, 22);
        sViewsWithIds.put(R.id.deliveryLocationTitle, 23);
        sViewsWithIds.put(R.id.headerView, 24);
        sViewsWithIds.put(R.id.tipsLayout, 25);
        sViewsWithIds.put(R.id.headerText, 26);
        sViewsWithIds.put(R.id.tipOptionsList, 27);
        sViewsWithIds.put(R.id.billingInfoLayout, 28);
        sViewsWithIds.put(R.id.billingInfoTitle, 29);
        sViewsWithIds.put(R.id.billingInfoCompany, 30);
        sViewsWithIds.put(R.id.billingInfoVat, 31);
        sViewsWithIds.put(R.id.summaryLayout, 32);
        sViewsWithIds.put(R.id.summaryTitle, 33);
        sViewsWithIds.put(R.id.priceInformation, 34);
        sViewsWithIds.put(R.id.recyclerViewBasket, 35);
        sViewsWithIds.put(R.id.promoCodeButton, 36);
        sViewsWithIds.put(R.id.addWalletPaymentTv, 37);
        sViewsWithIds.put(R.id.bottomBar, 38);
        sViewsWithIds.put(R.id.addressBar, 39);
        sViewsWithIds.put(R.id.title, 40);
        sViewsWithIds.put(R.id.pinIcon, 41);
        sViewsWithIds.put(R.id.addressBarText, 42);
        sViewsWithIds.put(R.id.deliveryAddressIcon, 43);
        sViewsWithIds.put(R.id.paymentBar, 44);
        sViewsWithIds.put(R.id.paymentTitle, 45);
        sViewsWithIds.put(R.id.paymentImage, 46);
        sViewsWithIds.put(R.id.paymentText, 47);
        sViewsWithIds.put(R.id.confirmButton, 48);
        sViewsWithIds.put(R.id.nextButton, 49);
        sViewsWithIds.put(R.id.totalItems, 50);
        sViewsWithIds.put(R.id.totalPrice, 51);
        sViewsWithIds.put(R.id.totalText, 52);
        sViewsWithIds.put(R.id.arrowRight, 53);
        sViewsWithIds.put(R.id.mapLayout, 54);
        sViewsWithIds.put(R.id.closeButton, 55);
    }

    public CheckoutFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The include entry makes mapBindings put a ProgressLayoutBinding in slot 1 rather than a
        // plain view. The private constructor's cast of that slot relies on this.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private CheckoutFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for progressLayout. Each cast below is
        // matched by position to a parent constructor parameter. A reordered entry would either
        // assign the wrong view or throw ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[37]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.TextView) bindings[42]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.TextView) bindings[30]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.EditText) bindings[20]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageButton) bindings[55]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[45]
            , (android.widget.ImageView) bindings[41]
            , (com.dravirel.module.utils.view.MyListView) bindings[19]
            , (android.widget.TextView) bindings[34]
            , (com.dravirel.module.databinding.ProgressLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            );
        // This must come after super, because progressLayout is only assigned there. Registering
        // it routes its change notifications to onFieldChange with localFieldId 0.
        setContainedBinding(this.progressLayout);
        this.root.setTag(null);
        setRootTag(root);
        // Field initializers have already run, so this replaces the all-ones starting value with
        // 0x2 and also invalidates the nested binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the nested binding as well means one invalidateAll on the parent rebinds
        // both levels.
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the nested binding has any, so callers
        // waiting on hasPendingBindings see the whole tree.
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the nested binding observes the same lifecycle as this one.
        this.progressLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, the one registered by setContainedBinding. Any other
        // id leaves the flags unchanged and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressLayout((com.dravirel.module.databinding.ProgressLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressLayout(com.dravirel.module.databinding.ProgressLayoutBinding ProgressLayout, int fieldId) {
        // Only fieldId 0 counts as a change. It ORs in 0x1, so after invalidateAll the flags go
        // from 0x2 to 0x3. Returning true tells the caller that a rebind is needed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared before the nested pass runs. A change the nested binding reports
        // during that pass therefore sets a fresh bit instead of being wiped.
        executeBindingsOn(progressLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
