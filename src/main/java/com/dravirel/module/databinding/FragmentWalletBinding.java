/*
 * Declares the wallet layout's binding: three views handed in by a subclass and two bindable
 * variables, a WalletFragment used as the callback and a ServicesModel. The setters are abstract,
 * so the subclass can record which variable changed before it requests a rebind. The getters read
 * the protected fields directly. The static inflate and bind overloads create the binding, and the
 * ones without a component use DataBindingUtil's default component.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the fragment_wallet layout: the views its callers use and its callback, model variables.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentWalletBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout header;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @androidx.annotation.NonNull
    public final android.widget.TextView walletAmount;
    // variables
    @androidx.databinding.Bindable
    protected com.dravirel.module.presentation.wallet.WalletFragment mCallback;
    /**
     * Protected and bindable, so the subclass setter can write it and notifyPropertyChanged can
     * report it by its generated id.
     */
    @androidx.databinding.Bindable
    protected com.dravirel.module.ui.model.ServicesModel mModel;

    /**
     * The three views arrive already found and cast by the subclass.
     */
    protected FragmentWalletBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            android.widget.LinearLayout header,
            androidx.appcompat.widget.Toolbar toolbar,
            android.widget.TextView walletAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.toolbar = toolbar;
        this.walletAmount = walletAmount;
    }

    /**
     * The subclass stores the value, marks it dirty and schedules a rebind. The new value reaches
     * the views only when the bindings next execute.
     */
    public abstract void setCallback(@androidx.annotation.Nullable com.dravirel.module.presentation.wallet.WalletFragment callback);

    /**
     * Returns the value last set, which may be null.
     */
    @androidx.annotation.Nullable
    public com.dravirel.module.presentation.wallet.WalletFragment getCallback() {
        return mCallback;
    }

    /**
     * Follows the same contract as setCallback, but for the model that supplies the displayed
     * values.
     */
    public abstract void setModel(@androidx.annotation.Nullable com.dravirel.module.ui.model.ServicesModel model);

    @androidx.annotation.Nullable
    public com.dravirel.module.ui.model.ServicesModel getModel() {
        return mModel;
    }

    @androidx.annotation.NonNull
    public static FragmentWalletBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root still supplies layout parameters but the view is not added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentWalletBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // The layout id selects which binding type inflateInternal builds.
        return ViewDataBinding.<FragmentWalletBinding>inflateInternal(inflater, R.layout.fragment_wallet, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static FragmentWalletBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentWalletBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // Inflated without a parent, so the caller must add the root to a hierarchy.
        return ViewDataBinding.<FragmentWalletBinding>inflateInternal(inflater, R.layout.fragment_wallet, null, false, component);
    }

    public static FragmentWalletBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWalletBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The view must be the root of a fragment_wallet tree for the lookup and the cast to
        // match.
        return (FragmentWalletBinding)bind(component, view, R.layout.fragment_wallet);
    }
}
