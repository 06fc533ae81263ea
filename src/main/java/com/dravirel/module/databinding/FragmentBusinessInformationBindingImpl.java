/*
 * Builds FragmentBusinessInformationBinding by locating eight views through an android:id table
 * and handing them to the parent constructor. There are no variables or bound expressions, so a
 * binding pass only clears the dirty flag. Views are found once, in the constructor, and the
 * invalidateAll at its end schedules a pass with nothing to apply.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import uk.co.dranora.BR;
import uk.co.dranora.R;

/**
 * Fills FragmentBusinessInformationBinding from a fragment_business_information view tree.
 */
@SuppressWarnings("unchecked")
public class FragmentBusinessInformationBindingImpl extends FragmentBusinessInformationBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot in the array from mapBindings; slots 1 to 8 must match the casts
        // in the private constructor, while slot 0 is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.businessId, 1);
        sViewsWithIds.put(R.id.businessIdText, 2);
        sViewsWithIds.put(R.id.businessInfoRg, 3);
        sViewsWithIds.put(R.id.businessNameText, 4);
        sViewsWithIds.put(R.id.checkBoxAgreement, 5);
        sViewsWithIds.put(R.id.confirmButton, 6);
        sViewsWithIds.put(R.id.personalId, 7);
        sViewsWithIds.put(R.id.skipForNowButton, 8);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBusinessInformationBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Nine slots: the root LinearLayout plus the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentBusinessInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root carries a binding tag; it is cleared before setRootTag stores this binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is this layout's single flag.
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
        // Returns false for every id, since no variables exist to set; the passed value is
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
            // Takes and clears the flags under the lock; no view depends on them, so this clearing
            // is the whole pass.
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
