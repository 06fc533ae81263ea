/*
 * Declares the typed handle for phone_auth_fragment: an EditText, a verify button and a nullable
 * PhoneAuthFragment callback variable. Every static inflate and bind factory passes the layout id
 * to a ViewDataBinding helper and casts the result back to this type. The factories without a
 * component argument use the default DataBindingComponent. Subclasses must implement setCallback,
 * while getCallback only reads the stored field.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the phone_auth_fragment layout: the views its callers use and its callback variable.
 */
@SuppressWarnings("unchecked")
public abstract class PhoneAuthFragmentBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.EditText phoneTie;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton verifyPhoneBtn;
    // variables
    @androidx.databinding.Bindable
    protected com.dravirel.module.feature_authentication.presentation.phone_auth.phone.PhoneAuthFragment mCallback;

    /**
     * Subclasses pass the views in this order, EditText first and button second, and must index
     * their bindings array to match. Both references are final.
     */
    protected PhoneAuthFragmentBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            android.widget.EditText phoneTie,
            com.google.android.material.button.MaterialButton verifyPhoneBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneTie = phoneTie;
        this.verifyPhoneBtn = verifyPhoneBtn;
    }

    /**
     * Implementations store the fragment and schedule a rebind. In the subclass shown, the verify
     * click uses the fragment to reach its view model, so a null callback turns the click into a
     * no-op.
     */
    public abstract void setCallback(@androidx.annotation.Nullable com.dravirel.module.feature_authentication.presentation.phone_auth.phone.PhoneAuthFragment callback);

    @androidx.annotation.Nullable
    public com.dravirel.module.feature_authentication.presentation.phone_auth.phone.PhoneAuthFragment getCallback() {
        // Null until setCallback is called.
        return mCallback;
    }

    @androidx.annotation.NonNull
    public static PhoneAuthFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. The inflated view is added to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static PhoneAuthFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        return ViewDataBinding.<PhoneAuthFragmentBinding>inflateInternal(inflater, R.layout.phone_auth_fragment, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static PhoneAuthFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller must add the returned root
        // view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static PhoneAuthFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        return ViewDataBinding.<PhoneAuthFragmentBinding>inflateInternal(inflater, R.layout.phone_auth_fragment, null, false, component);
    }

    public static PhoneAuthFragmentBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // For a view tree that was already inflated from phone_auth_fragment.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PhoneAuthFragmentBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The helper returns the base binding type, hence the cast.
        return (PhoneAuthFragmentBinding)bind(component, view, R.layout.phone_auth_fragment);
    }
}
