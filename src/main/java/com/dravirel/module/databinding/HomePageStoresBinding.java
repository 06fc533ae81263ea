/*
 * Gives callers typed access to the home_page_stores layout through two views, headerText and
 * list. Each inflate overload resolves a component, using DataBindingUtil.getDefaultComponent()
 * when none is passed, and calls ViewDataBinding.inflateInternal with R.layout.home_page_stores.
 * The bind overloads wrap a tree that is already inflated in the same way. The protected
 * constructor only records the views it is given, so a subclass must look them up beforehand.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the home_page_stores layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class HomePageStoresBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView headerText;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView list;

    /**
     * The views must follow _localFieldCount in the order headerText, list, which is the order the
     * subclass passes them.
     */
    protected HomePageStoresBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            android.widget.TextView headerText,
            androidx.recyclerview.widget.RecyclerView list) {
        // _localFieldCount goes unchanged to ViewDataBinding as the number of observable fields to
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.list = list;
    }

    @androidx.annotation.NonNull
    public static HomePageStoresBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the tree becomes a child of root; otherwise root only shapes
        // its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static HomePageStoresBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        return ViewDataBinding.<HomePageStoresBinding>inflateInternal(inflater, R.layout.home_page_stores, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static HomePageStoresBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static HomePageStoresBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // No parent and no attach: the returned tree is standalone until the caller adds it
        // somewhere.
        return ViewDataBinding.<HomePageStoresBinding>inflateInternal(inflater, R.layout.home_page_stores, null, false, component);
    }

    public static HomePageStoresBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Builds a binding over an existing view instead of inflating one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomePageStoresBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The library picks the binding class from the layout id, and the cast expects this type.
        return (HomePageStoresBinding)bind(component, view, R.layout.home_page_stores);
    }
}
