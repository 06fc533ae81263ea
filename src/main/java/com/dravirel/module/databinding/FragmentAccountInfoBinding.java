/*
 * Holds direct references to the eight views of the fragment_account_info layout: five text
 * fields, a country code picker, the phone row and a confirm button. It also offers static ways to
 * inflate that layout or to wrap an existing view tree. There are no bindable variables, so
 * callers read and write these views themselves. Every factory overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_account_info, and the ones
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the fragment_account_info layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentAccountInfoBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.EditText birthdateField;
    /**
     * Typed as the picker library's own class, so callers can use its methods without a cast.
     */
    @androidx.annotation.NonNull
    public final com.hbb20.CountryCodePicker ccp;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton confirmButton;
    @androidx.annotation.NonNull
    public final android.widget.EditText emailField;
    @androidx.annotation.NonNull
    public final android.widget.EditText genderField;
    @androidx.annotation.NonNull
    public final android.widget.EditText nameField;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout phoneLayout;
    @androidx.annotation.NonNull
    public final android.widget.EditText phoneNumberField;

    /**
     * Stores each located view in the final field of the same name and forwards the local field
     * count to ViewDataBinding; the subclass chooses which found view fills each parameter, so
     * this order must match its casts.
     */
    protected FragmentAccountInfoBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            android.widget.EditText birthdateField,
            com.hbb20.CountryCodePicker ccp,
            com.google.android.material.button.MaterialButton confirmButton,
            android.widget.EditText emailField,
            android.widget.EditText genderField,
            android.widget.EditText nameField,
            android.widget.LinearLayout phoneLayout,
            android.widget.EditText phoneNumberField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.birthdateField = birthdateField;
        this.ccp = ccp;
        this.confirmButton = confirmButton;
        this.emailField = emailField;
        this.genderField = genderField;
        this.nameField = nameField;
        this.phoneLayout = phoneLayout;
        this.phoneNumberField = phoneNumberField;
    }

    @androidx.annotation.NonNull
    public static FragmentAccountInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the component-taking overload with the default component; with attachToRoot
        // false the parent only lends layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentAccountInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // The fixed layout id is the only thing tying these factories to fragment_account_info; a
        // non-null component overrides the default for this instance.
        return ViewDataBinding.<FragmentAccountInfoBinding>inflateInternal(inflater, R.layout.fragment_account_info, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static FragmentAccountInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Parentless variant: the root is not attached anywhere and gets no layout parameters
        // until the caller adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentAccountInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // Same inflation with a null parent and attachToRoot false, so the caller owns placement
        // of the returned root.
        return ViewDataBinding.<FragmentAccountInfoBinding>inflateInternal(inflater, R.layout.fragment_account_info, null, false, component);
    }

    public static FragmentAccountInfoBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // For a view tree that already exists; the layout id passed along tells the library which
        // binding class to create for it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAccountInfoBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        return (FragmentAccountInfoBinding)bind(component, view, R.layout.fragment_account_info);
    }
}
