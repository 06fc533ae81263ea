/*
 * Builds FragmentAccountInfoBinding by finding the eight named views through an id table and
 * passing them to the parent constructor. With no variables or bound expressions, its binding pass
 * only clears the dirty flag. Views are located once, in the constructor, after which
 * invalidateAll schedules a pass that has nothing to set.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import uk.co.dranora.BR;
import uk.co.dranora.R;

/**
 * Fills FragmentAccountInfoBinding from a fragment_account_info view tree.
 */
@SuppressWarnings("unchecked")
public class FragmentAccountInfoBindingImpl extends FragmentAccountInfoBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each android:id to its slot in the array that mapBindings fills; slots 1 to 8 must
        // line up with the casts in the private constructor, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.birthdateField, 1);
        sViewsWithIds.put(R.id.ccp, 2);
        sViewsWithIds.put(R.id.confirmButton, 3);
        sViewsWithIds.put(R.id.emailField, 4);
        sViewsWithIds.put(R.id.genderField, 5);
        sViewsWithIds.put(R.id.nameField, 6);
        sViewsWithIds.put(R.id.phoneLayout, 7);
        sViewsWithIds.put(R.id.phoneNumberField, 8);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAccountInfoBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Nine slots: the root plus the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentAccountInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (com.hbb20.CountryCodePicker) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.EditText) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is the only tagged view; its tag is cleared before setRootTag stores this
        // binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout has.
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
        // Always false: the layout declares no variables, so every id is rejected and the value is
        // ignored.
        boolean variableSet = true;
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
            // Takes and clears the flags under the lock; no view depends on them, so this is the
            // whole pass, and hasPendingBindings returns false afterwards.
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
