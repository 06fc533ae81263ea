/*
 * Connects an inflated fragment_create_dravirel view tree to its binding base class and sends taps
 * on the bound button to a CreateDravirelFragment. The public constructor gets a 12-slot view
 * array from mapBindings and passes the typed views up to the superclass. The private constructor
 * then clears view tags, builds the click listener and schedules the first pass. setCallback and
 * invalidateAll set bits in mDirtyFlags under the object lock, and executeBindings reads and
 * clears those bits on the next pass. A tap reaches _internalCallbackOnClick, which reads the
 * callback current at that moment.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import callback.CallbackListener;

import uk.co.dranora.BR;
import uk.co.dranora.R;

/**
 * Fills FragmentCreateDravirelBinding from a fragment_create_dravirel view tree and routes its bound clicks to the callback.
 */
@SuppressWarnings("unchecked")
public class FragmentCreateDravirelBindingImpl extends FragmentCreateDravirelBinding implements CallbackListener.Callback {

    /**
     * Null because the layout has no included layouts for mapBindings to bind.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, from 2 to 11. mapBindings uses this
        // to place views that have an id but no binding tag. Slots 0 and 1 are not listed, so the
        // root and the clickable button are found by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.animationLayout, 2);
        sViewsWithIds.put(R.id.clearSearch, 3);
        sViewsWithIds.put(R.id.mylocation, 4);
        sViewsWithIds.put(R.id.pin, 5);
        sViewsWithIds.put(R.id.resultsLayout, 6);
        sViewsWithIds.put(R.id.searchLocation, 7);
        sViewsWithIds.put(R.id.searchResultList, 8);
        sViewsWithIds.put(R.id.switchmap, 9);
        sViewsWithIds.put(R.id.titleLabel, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * The array length 12 must be larger than the highest slot, 11, or mapBindings could not store
     * the last view.
     */
    public FragmentCreateDravirelBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentCreateDravirelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false. Each cast assumes the view in that slot has the declared widget type.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            );
        // Clears the tag that mapBindings used to find this view, so the tag is left empty for
        // other uses.
        this.nextButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new CallbackListener(this, 1);
        // Runs last, so the pass it schedules finds every view and mCallback1 already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of adding to them. Bit 0x2 is the only bit that
                // executeBindings tests, so this pass is the one that attaches the click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks because setCallback may set flags from another thread while this read runs.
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
        // Only BR.callback belongs to this layout. Any other id returns false and leaves state
        // unchanged, and a value of the wrong type throws ClassCastException at the cast.
        if (BR.callback == variableId) {
            setCallback((com.dravirel.module.presentation.address.create.CreateDravirelFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCallback(@androidx.annotation.Nullable com.dravirel.module.presentation.address.create.CreateDravirelFragment Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x1 is set, but executeBindings ignores it. The listener reads mCallback when
            // the tap happens, so changing the callback needs no new listener.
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
        // Takes the flags and clears them in one locked step. A setter that runs during the pass
        // then marks the next pass and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction the flags are 0x2, so the listener is attached. A later setCallback
        // alone leaves 0x1, so this test fails and the listener stays as it is.
        if ((dirtyFlags & 0x2L) != 0) {
            this.nextButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dravirel.module.presentation.address.create.CreateDravirelFragment callback = mCallback;
        // With no callback set, the tap is dropped without error.
        if (callback == null) {
            return;
        }
        // Source id 1 matches the id given when mCallback1 was built. Any other id matches no case
        // and does nothing.
        switch(sourceId) {
            case 1: {
                // nextButton
                callback.onConfirmButtonClick();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): null
    flag mapping end*/
}
