/*
 * Builds the fragment_edit_dravirel binding from an inflated tree. mapBindings fills 28 slots,
 * with the root LinearLayout at slot 0 and, through sViewsWithIds, the views for slots 1 to 27.
 * The constructor passes them in order to the superclass, clears the root tag and schedules a
 * first pass. setCallback stores the fragment and sets bit 0x1. executeBindings then gives
 * saveButton a new ClickDispatcher built from that fragment, or removes the listener when the
 * fragment is null.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import uk.co.dranora.BR;
import uk.co.dranora.R;

/**
 * Fills FragmentEditDravirelBinding from a fragment_edit_dravirel view tree.
 */
@SuppressWarnings("unchecked")
public class FragmentEditDravirelBindingImpl extends FragmentEditDravirelBinding {

    /**
     * Null because the layout has no included layouts.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to a slot from 1 to 27, matching the order of the superclass
        // constructor's view parameters. A change here needs the same change in the casts below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.additionalInfoLabel, 1);
        sViewsWithIds.put(R.id.addressOther, 2);
        sViewsWithIds.put(R.id.areaField, 3);
        sViewsWithIds.put(R.id.areaTitle, 4);
        sViewsWithIds.put(R.id.buildingField, 5);
        sViewsWithIds.put(R.id.clPostalCode, 6);
        sViewsWithIds.put(R.id.closeButton, 7);
        sViewsWithIds.put(R.id.deleteDravirelButton, 8);
        sViewsWithIds.put(R.id.floorField, 9);
        sViewsWithIds.put(R.id.headerView, 10);
        sViewsWithIds.put(R.id.imageViewHome, 11);
        sViewsWithIds.put(R.id.imageViewOther, 12);
        sViewsWithIds.put(R.id.imageViewWork, 13);
        sViewsWithIds.put(R.id.layoutAddressTypes, 14);
        sViewsWithIds.put(R.id.layoutMoreAddressInfo, 15);
        sViewsWithIds.put(R.id.mapLayout, 16);
        sViewsWithIds.put(R.id.mapParent, 17);
        sViewsWithIds.put(R.id.mapView, 18);
        sViewsWithIds.put(R.id.moreInfoField, 19);
        sViewsWithIds.put(R.id.postalCodeField, 20);
        sViewsWithIds.put(R.id.saveButton, 21);
        sViewsWithIds.put(R.id.scrollView, 22);
        sViewsWithIds.put(R.id.streetField, 23);
        sViewsWithIds.put(R.id.titleBar, 24);
        sViewsWithIds.put(R.id.toolbar, 25);
        sViewsWithIds.put(R.id.updatePin, 26);
        sViewsWithIds.put(R.id.zoneField, 27);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentEditDravirelBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // A length of 28 covers slots 0 to 27. Adding a mapped view means raising this number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private FragmentEditDravirelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast assumes the view in that slot has the declared widget type. A layout change
        // that alters a widget type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (android.widget.ScrollView) bindings[22]
            , (android.widget.EditText) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.appcompat.widget.Toolbar) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.EditText) bindings[27]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which executeBindings does not test. So the first pass leaves
                // saveButton as it is until setCallback sets bit 0x1.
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
        // Accepts only BR.callback. Other ids return false, and a value of the wrong type throws
        // ClassCastException.
        if (BR.callback == variableId) {
            setCallback((com.dravirel.module.presentation.address.edit.EditDravirelFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCallback(@androidx.annotation.Nullable com.dravirel.module.presentation.address.edit.EditDravirelFragment Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Marks the callback bit, so the next pass rebuilds the save button listener from the
            // new value.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the bindable callback property that it has changed.
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them in one locked step, so a setter that runs during the
        // pass marks the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setCallback(fragment) the flags are 0x1, so saveButton gets a new
        // ClickDispatcher with that fragment and id 1. After setCallback(null) the listener is set
        // to null. A pass with only 0x2 set skips this block.
        if ((dirtyFlags & 0x1L) != 0) {
            this.saveButton.setOnClickListener(mCallback != null ? new app.address.create.ClickDispatcher(mCallback, 1) : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): null
    flag mapping end*/
}
