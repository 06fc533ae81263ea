/*
 * Creates or attaches the typed binding for R.layout.user_info_fragment and exposes the form's
 * views as public final fields. These are the name, email and phone number EditTexts, a
 * CountryCodePicker, two CheckBoxes, two LinearLayouts named for opt-in and terms, the terms text,
 * a confirm button and the binding of the included progress layout. The subclass resolves each
 * view from the tree and passes it to the constructor, which stores it once. The overloads without
 * a component fetch DataBindingUtil.getDefaultComponent() and pass it to the component-taking
 * ones, which hand the layout id to ViewDataBinding.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the user_info_fragment layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class UserInfoFragmentBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final com.hbb20.CountryCodePicker ccp;
    @androidx.annotation.NonNull
    public final android.widget.CheckBox checkbox;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton confirmButton;
    @androidx.annotation.NonNull
    public final android.widget.EditText emailField;
    @androidx.annotation.NonNull
    public final android.widget.EditText nameField;
    @androidx.annotation.NonNull
    public final android.widget.CheckBox optInCheck;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout optInLayout;
    /**
     * phoneField is a LinearLayout container, not an input; the editable number field is
     * phoneNumberField.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout phoneField;
    @androidx.annotation.NonNull
    public final android.widget.EditText phoneNumberField;
    /**
     * progressBar is not a view but the child binding of the included progress_layout; its views
     * are reached through it.
     */
    @androidx.annotation.NonNull
    public final com.dravirel.module.databinding.ProgressLayoutBinding progressBar;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout termsLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView termsText;

    /**
     * Arguments arrive in the same order as the fields; each is assigned once, so none can change
     * after construction.
     */
    protected UserInfoFragmentBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            com.hbb20.CountryCodePicker ccp,
            android.widget.CheckBox checkbox,
            com.google.android.material.button.MaterialButton confirmButton,
            android.widget.EditText emailField,
            android.widget.EditText nameField,
            android.widget.CheckBox optInCheck,
            android.widget.LinearLayout optInLayout,
            android.widget.LinearLayout phoneField,
            android.widget.EditText phoneNumberField,
            com.dravirel.module.databinding.ProgressLayoutBinding progressBar,
            android.widget.LinearLayout termsLayout,
            android.widget.TextView termsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ccp = ccp;
        this.checkbox = checkbox;
        this.confirmButton = confirmButton;
        this.emailField = emailField;
        this.nameField = nameField;
        this.optInCheck = optInCheck;
        this.optInLayout = optInLayout;
        this.phoneField = phoneField;
        this.phoneNumberField = phoneNumberField;
        // Stores the included binding; the subclass registers it as a contained binding after this
        // constructor returns.
        this.progressBar = progressBar;
        this.termsLayout = termsLayout;
        this.termsText = termsText;
    }

    @androidx.annotation.NonNull
    public static UserInfoFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the form is added to root; with false, root is used only for
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static UserInfoFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        return ViewDataBinding.<UserInfoFragmentBinding>inflateInternal(inflater, R.layout.user_info_fragment, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static UserInfoFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static UserInfoFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // Without a parent, the form's root view comes back detached.
        return ViewDataBinding.<UserInfoFragmentBinding>inflateInternal(inflater, R.layout.user_info_fragment, null, false, component);
    }

    public static UserInfoFragmentBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserInfoFragmentBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The inherited bind resolves the binding by R.layout.user_info_fragment, and the cast
        // narrows it to this type.
        return (UserInfoFragmentBinding)bind(component, view, R.layout.user_info_fragment);
    }
}
