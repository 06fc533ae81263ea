/*
 * Gives callers typed access to the home_page_providers layout through two views, headerText and
 * providersListView. Each inflate overload passes either the given component or
 * DataBindingUtil.getDefaultComponent() to ViewDataBinding.inflateInternal with
 * R.layout.home_page_providers. The bind overloads do the same for a view that is already
 * inflated. The protected constructor stores the two views it receives, so a subclass must locate
 * them in the tree before calling it.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the home_page_providers layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class HomePageProvidersBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView headerText;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView providersListView;

    /**
     * The view arguments after _localFieldCount come in the order headerText, providersListView,
     * and the subclass passes them in that order.
     */
    protected HomePageProvidersBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            android.widget.TextView headerText,
            androidx.recyclerview.widget.RecyclerView providersListView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.providersListView = providersListView;
    }

    @androidx.annotation.NonNull
    public static HomePageProvidersBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; false only uses root for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static HomePageProvidersBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // Both inflate paths that take a parent end here with the home_page_providers layout id.
        return ViewDataBinding.<HomePageProvidersBinding>inflateInternal(inflater, R.layout.home_page_providers, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static HomePageProvidersBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static HomePageProvidersBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // tree.
        return ViewDataBinding.<HomePageProvidersBinding>inflateInternal(inflater, R.layout.home_page_providers, null, false, component);
    }

    public static HomePageProvidersBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Wraps an existing home_page_providers tree rather than inflating one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomePageProvidersBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The layout id selects the binding the library builds for the view, and the cast expects
        // that binding to be this type.
        return (HomePageProvidersBinding)bind(component, view, R.layout.home_page_providers);
    }
}
