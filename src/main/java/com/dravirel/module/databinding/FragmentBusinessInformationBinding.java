/*
 * Holds direct references to the eight views of the fragment_business_information layout: a radio
 * group with two radio buttons, two text views, an agreement check box, and confirm and skip
 * buttons. It also provides static ways to inflate that layout or to bind a tree that already
 * exists. No bindable variables are declared, so all view state is read and set by callers through
 * these fields. Every factory overload resolves to ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_business_information, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the fragment_business_information layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentBusinessInformationBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.RadioButton businessId;
    @androidx.annotation.NonNull
    public final android.widget.TextView businessIdText;
    /**
     * The group and its two radio buttons are exposed separately, so callers can query the group
     * or address either button directly.
     */
    @androidx.annotation.NonNull
    public final android.widget.RadioGroup businessInfoRg;
    @androidx.annotation.NonNull
    public final android.widget.TextView businessNameText;
    @androidx.annotation.NonNull
    public final android.widget.CheckBox checkBoxAgreement;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton confirmButton;
    @androidx.annotation.NonNull
    public final android.widget.RadioButton personalId;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton skipForNowButton;

    /**
     * Assigns each located view to its final field once; the subclass passes them in this exact
     * order, so adding or reordering a parameter needs the matching change to its casts.
     */
    protected FragmentBusinessInformationBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            android.widget.RadioButton businessId,
            android.widget.TextView businessIdText,
            android.widget.RadioGroup businessInfoRg,
            android.widget.TextView businessNameText,
            android.widget.CheckBox checkBoxAgreement,
            com.google.android.material.button.MaterialButton confirmButton,
            android.widget.RadioButton personalId,
            com.google.android.material.button.MaterialButton skipForNowButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.businessId = businessId;
        this.businessIdText = businessIdText;
        this.businessInfoRg = businessInfoRg;
        this.businessNameText = businessNameText;
        this.checkBoxAgreement = checkBoxAgreement;
        this.confirmButton = confirmButton;
        this.personalId = personalId;
        this.skipForNowButton = skipForNowButton;
    }

    @androidx.annotation.NonNull
    public static FragmentBusinessInformationBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot false the parent only provides layout
        // parameters and the root stays detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentBusinessInformationBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // R.layout.fragment_business_information is fixed here, and a non-null component overrides
        // the default for this binding only.
        return ViewDataBinding.<FragmentBusinessInformationBinding>inflateInternal(inflater, R.layout.fragment_business_information, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static FragmentBusinessInformationBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // No parent is supplied, so the root gets no container layout parameters until the caller
        // adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentBusinessInformationBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // Inflates with a null parent and no attach, leaving placement of the root to the caller.
        return ViewDataBinding.<FragmentBusinessInformationBinding>inflateInternal(inflater, R.layout.fragment_business_information, null, false, component);
    }

    public static FragmentBusinessInformationBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Wraps a view tree inflated elsewhere; the layout id passed on lets the library choose
        // this binding for it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBusinessInformationBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        return (FragmentBusinessInformationBinding)bind(component, view, R.layout.fragment_business_information);
    }
}
