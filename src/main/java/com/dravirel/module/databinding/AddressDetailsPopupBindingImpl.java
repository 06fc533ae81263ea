/*
 * Binds the address details popup layout to typed view references, with no bound data. The
 * constructor walks the inflated view tree once through mapBindings, which fills a 21-slot array
 * indexed by the numbers registered in sViewsWithIds. It then casts each slot to the type the
 * superclass expects and passes the views on. The layout declares no variables and watches no
 * observable fields, so a binding pass only moves mDirtyFlags: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, each under the object's lock.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

public class AddressDetailsPopupBindingImpl extends AddressDetailsPopupBinding  {

    /**
     * Null means the layout has no included sub-layouts, so every slot is filled from this
     * layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array, using slots 1 to 20; slot 0 is not
     * listed here and holds the root LinearLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleLayout, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.confirmButton, 3);
        sViewsWithIds.put(R.id.localityTitle, 4);
        sViewsWithIds.put(R.id.localityField, 5);
        sViewsWithIds.put(R.id.additionalInfoLabel, 6);
        sViewsWithIds.put(R.id.notesField, 7);
        sViewsWithIds.put(R.id.layoutMoreAddressInfo, 8);
        sViewsWithIds.put(R.id.zoneField, 9);
        sViewsWithIds.put(R.id.floorField, 10);
        sViewsWithIds.put(R.id.streetField, 11);
        sViewsWithIds.put(R.id.buildingField, 12);
        sViewsWithIds.put(R.id.layoutAddressTypes, 13);
        sViewsWithIds.put(R.id.imageViewHome, 14);
        sViewsWithIds.put(R.id.imageViewWork, 15);
        sViewsWithIds.put(R.id.imageViewOther, 16);
        sViewsWithIds.put(R.id.addressOther, 17);
        sViewsWithIds.put(R.id.cl_postalCode, 18);
        sViewsWithIds.put(R.id.postalCode, 19);
        sViewsWithIds.put(R.id.postalCodeField, 20);
    }
    /**
     * The root is kept here because the superclass constructor has no parameter for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AddressDetailsPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 21 must cover the highest slot number plus one (20 + 1), so the array holds
        // slots 0 through 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private AddressDetailsPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding tracks, which matches the empty
        // switch in onFieldChange. Arguments follow the superclass parameter order, not slot
        // order: the first is slot 6 (additionalInfoLabel) and the second is slot 17
        // (addressOther).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once it has been collected into slot 0.
        this.mboundView0.setTag(null);
        // Links this binding to the root view, so later binding lookups on that view find this
        // instance.
        setRootTag(root);

        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x1 is the only bit this binding uses. The shared lock
        // keeps the assignment from interleaving with the read-and-clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a pass is still due; after executeBindings resets the flags,
            // this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and resets the flags in one locked step, so a flag set by another thread
            // afterwards is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
