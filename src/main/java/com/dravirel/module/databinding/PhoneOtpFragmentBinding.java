/*
 * Declares the typed handle for phone_otp_fragment: an EditText, a TextView and two
 * MaterialButtons, all fixed at construction, and no variables. Every static factory passes the
 * layout id to a ViewDataBinding helper and casts the result back to this type. The default
 * DataBindingComponent is used unless a component is given.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the phone_otp_fragment layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class PhoneOtpFragmentBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.EditText otpTie;
    @androidx.annotation.NonNull
    public final android.widget.TextView phoneText;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton resendCodeBtn;
    /**
     * The binding attaches no listener to either button, since the subclass's executeBindings only
     * clears flags. Any click handling must be set by the caller.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton verifyOtpBtn;

    /**
     * Subclasses pass the four views in exactly this order. Each is stored in a final field and
     * never reassigned.
     */
    protected PhoneOtpFragmentBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            android.widget.EditText otpTie,
            android.widget.TextView phoneText,
            com.google.android.material.button.MaterialButton resendCodeBtn,
            com.google.android.material.button.MaterialButton verifyOtpBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.otpTie = otpTie;
        this.phoneText = phoneText;
        this.resendCodeBtn = resendCodeBtn;
        this.verifyOtpBtn = verifyOtpBtn;
    }

    @androidx.annotation.NonNull
    public static PhoneOtpFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. attachToRoot decides whether the new view is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static PhoneOtpFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        return ViewDataBinding.<PhoneOtpFragmentBinding>inflateInternal(inflater, R.layout.phone_otp_fragment, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static PhoneOtpFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // No parent and no attaching; the caller must add the returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static PhoneOtpFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        return ViewDataBinding.<PhoneOtpFragmentBinding>inflateInternal(inflater, R.layout.phone_otp_fragment, null, false, component);
    }

    public static PhoneOtpFragmentBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // For a view tree that was already inflated from phone_otp_fragment.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PhoneOtpFragmentBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The helper returns the base binding type, hence the cast.
        return (PhoneOtpFragmentBinding)bind(component, view, R.layout.phone_otp_fragment);
    }
}
