/*
 * Abstract binding for the login_fragment layout: it holds nine views as public final fields and
 * one variable, the LoginFragment callback that the subclass's click handlers read. The
 * constructor stores the views a concrete subclass extracts. setCallback is left to the subclass,
 * and getCallback just reads mCallback. The static inflate and bind overloads follow the pattern
 * of the other bindings. The non-deprecated ones call DataBindingUtil.getDefaultComponent and then
 * forward with a null component to ViewDataBinding using R.layout.login_fragment.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Base class for a binding that is layout-specific.
 */
@SuppressWarnings("unchecked")
public abstract class LoginFragmentBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout actionLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView createAccountText;
    @androidx.annotation.NonNull
    public final android.widget.ImageButton emailBtn;
    @androidx.annotation.NonNull
    public final android.widget.ImageButton facebookBtn;
    @androidx.annotation.NonNull
    public final android.widget.ImageButton googleBtn;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout loginsLayout;
    @androidx.annotation.NonNull
    public final android.widget.ImageView logo;
    @androidx.annotation.NonNull
    public final android.widget.ImageButton phoneBtn;
    /**
     * Instance field for the root ConstraintLayout; in the static inflate methods below, root is
     * instead the parameter for the parent ViewGroup.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    // variables
    public com.dravirel.module.feature_authentication.presentation.login.LoginFragment mCallback;

    /**
     * LoginFragmentBindingImpl passes 0 for _localFieldCount, since the callback is a plain
     * variable and not an observed field.
     */
    public LoginFragmentBinding(Object _bindingComponent, android.view.View _root,
            int _localFieldCount, android.widget.LinearLayout actionLayout,
            android.widget.TextView createAccountText, android.widget.ImageButton emailBtn,
            android.widget.ImageButton facebookBtn, android.widget.ImageButton googleBtn,
            android.widget.LinearLayout loginsLayout, android.widget.ImageView logo,
            android.widget.ImageButton phoneBtn,
            androidx.constraintlayout.widget.ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLayout = actionLayout;
        this.createAccountText = createAccountText;
        this.emailBtn = emailBtn;
        this.facebookBtn = facebookBtn;
        this.googleBtn = googleBtn;
        this.loginsLayout = loginsLayout;
        this.logo = logo;
        this.phoneBtn = phoneBtn;
        this.root = root;
    }

    /**
     * Implemented in LoginFragmentBindingImpl, which stores the value in mCallback, marks it dirty
     * and notifies property id 1; with null stored, every button click does nothing.
     */
    public abstract void setCallback(@androidx.annotation.Nullable com.dravirel.module.feature_authentication.presentation.login.LoginFragment Callback);
    @androidx.annotation.Nullable
    public com.dravirel.module.feature_authentication.presentation.login.LoginFragment getCallback() {
        return mCallback;
    }

    @androidx.annotation.NonNull
    public static LoginFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // makes sure DataBindingUtil is initialized
        Object mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static LoginFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // The layout resource is fixed; only the parent, the attach flag and the component differ
        // between overloads.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.login_fragment, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static LoginFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // makes sure DataBindingUtil is initialized
        Object mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static LoginFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // Inflates with no parent and unattached, so the caller must add the returned root view to
        // a container itself.
        return androidx.databinding.ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, null, false, component);
    }

    public static LoginFragmentBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // makes sure DataBindingUtil is initialized
        Object mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static LoginFragmentBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The cast assumes the binding ViewDataBinding returns for R.layout.login_fragment is of
        // this type.
        return (LoginFragmentBinding)bind(component, view, R.layout.login_fragment);
    }
}
