/*
 * Builds the phone_auth_fragment binding from a view tree. The constructor finds the root, the
 * verify button and the phone field, wraps the button in one CallbackListener with source id 1,
 * and marks it dirty. executeBindings attaches that listener on the first pass. Each click goes to
 * _internalCallbackOnClick, which reads the phone field and, if the trimmed text is not empty,
 * hands a SendCode action to the callback's view model. mDirtyFlags is shared by the setters and
 * executeBindings and changes only under the object lock.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import callback.CallbackListener;

import uk.co.dranora.BR;
import uk.co.dranora.R;

/**
 * Fills PhoneAuthFragmentBinding from a phone_auth_fragment view tree and routes its bound clicks to the callback.
 */
@SuppressWarnings("unchecked")
public class PhoneAuthFragmentBindingImpl extends PhoneAuthFragmentBinding implements CallbackListener.Callback {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the phone field is looked up by id, into slot 2. The button is found through its
        // binding tag, into slot 1.
        sViewsWithIds.put(R.id.phoneTie, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback1;

    public PhoneAuthFragmentBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PhoneAuthFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the EditText and slot 1 the button, matching the parameter order of the base
        // constructor.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        // Only the tagged views have their binding tags cleared; the phone field, found by id, is
        // left alone.
        this.verifyPhoneBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new CallbackListener(this, 1);
        // Replaces the all-ones initial mask with 0x2, so the first executeBindings attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.callback == variableId) {
            // Throws ClassCastException if the value is not a PhoneAuthFragment.
            setCallback((com.dravirel.module.feature_authentication.presentation.phone_auth.phone.PhoneAuthFragment) variable);
        }
        else {
            // Other ids are ignored and reported as false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCallback(@androidx.annotation.Nullable com.dravirel.module.feature_authentication.presentation.phone_auth.phone.PhoneAuthFragment Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Example: 0x2 after construction plus 0x1 here gives 0x3, and the next pass sees 0x2
            // and attaches the listener. A later call on its own gives 0x1 and rewires nothing,
            // which is fine because clicks read mCallback each time.
            mDirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            // Takes a snapshot and resets under the lock, so a bit set by a concurrent setter is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.verifyPhoneBtn.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dravirel.module.feature_authentication.presentation.phone_auth.phone.PhoneAuthFragment callback = mCallback;
        // Clicks before setCallback, or after null is set, are dropped.
        if (callback == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                // verifyPhoneBtn
                String phone = this.phoneTie.getText() == null ? "" : this.phoneTie.getText().toString().trim();
                if (!phone.isEmpty()) {
                    // The trimmed number, not the raw field text, is what goes into the SendCode
                    // action.
                    callback.getViewModel().handleAction(new phoneauth.PhoneAuthAction.SendCode(phone));
                }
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
