package com.dravirel.module.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import uk.co.dranora.BR;
import uk.co.dranora.R;

/**
 * Fills PickDropDetailsFragmentBinding from a pick_drop_details_fragment view tree.
 */
@SuppressWarnings("unchecked")
public class PickDropDetailsFragmentBindingImpl extends PickDropDetailsFragmentBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root takes slot 0, so the ten ids here take slots 1 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(R.id.confirmButton, 2);
        sViewsWithIds.put(R.id.consentText, 3);
        sViewsWithIds.put(R.id.imageViewDetailsImage, 4);
        sViewsWithIds.put(R.id.imageViewVoiceNote, 5);
        sViewsWithIds.put(R.id.layoutImage, 6);
        sViewsWithIds.put(R.id.layoutVoiceNote, 7);
        sViewsWithIds.put(R.id.notes, 8);
        sViewsWithIds.put(R.id.specialNoteTitleTv, 9);
        sViewsWithIds.put(R.id.specialNoteTv, 10);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public PickDropDetailsFragmentBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 11 is the largest slot, 10, plus one for the root; mapBindings fills the array by
        // walking the tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private PickDropDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's order; notes in slot 8 is the only
        // EditText, and checkbox in slot 1 is the only CheckBox.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag left on the root view by mapping, before setRootTag records this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the bindings dirty and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero word means a pass is still pending; it is 0x1 from construction until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // No variables exist in this layout, so every variableId returns false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock prevents an invalidateAll from another
            // thread from being lost.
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
