/*
 * Concrete binding for user_info_fragment that maps the form's 13 slots, including one child
 * binding for the included progress_layout, and keeps that child in step with itself. The static
 * block builds the slot tables, and the public constructor runs mapBindings once. The private
 * constructor casts each slot, registers the child and marks everything dirty. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each handle this binding's own state
 * first, with mDirtyFlags guarded by the instance lock, and then forward to progressBar.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import uk.co.dranora.BR;
import uk.co.dranora.R;

/**
 * Fills UserInfoFragmentBinding from a user_info_fragment view tree.
 */
@SuppressWarnings("unchecked")
public class UserInfoFragmentBindingImpl extends UserInfoFragmentBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Root slot 0 holds the include; the progress_layout binding goes to slot 10, which the
        // constructor casts to ProgressLayoutBinding.
        sIncludes.setIncludes(0, new String[]{"progress_layout"}, new int[]{10}, new int[]{R.layout.progress_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ccp, 1);
        sViewsWithIds.put(R.id.checkbox, 2);
        sViewsWithIds.put(R.id.confirmButton, 3);
        sViewsWithIds.put(R.id.emailField, 4);
        sViewsWithIds.put(R.id.nameField, 5);
        sViewsWithIds.put(R.id.optInCheck, 6);
        sViewsWithIds.put(R.id.optInLayout, 7);
        sViewsWithIds.put(R.id.phoneField, 8);
        sViewsWithIds.put(R.id.phoneNumberField, 9);
        // Slot 10 is left out of the id map because the include owns it; the ids resume at 11, so
        // slots 0 to 12 fill the array of 13.
        sViewsWithIds.put(R.id.termsLayout, 11);
        sViewsWithIds.put(R.id.termsText, 12);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserInfoFragmentBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private UserInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.hbb20.CountryCodePicker) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (com.dravirel.module.databinding.ProgressLayoutBinding) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Marks progressBar as contained in this binding, so its rebind requests are routed
        // through this one.
        setContainedBinding(this.progressBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the child as well, so the next pass refreshes both bindings.
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included binding counts as pending here, even when this binding's
        // own flags are zero.
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both follow the same lifecycle.
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The included binding's pending pass runs inside this one, after this binding's own flags
        // are cleared.
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
