/*
 * Gives typed access to the search_page_stores layout's header TextView, RecyclerView and view-all
 * TextView, and provides static inflate and bind entry points for that layout. The four-argument
 * inflate and the two-argument inflate call ViewDataBinding.inflateInternal with the fixed layout
 * id. The other inflate overloads and bind(view) only add DataBindingUtil.getDefaultComponent
 * before delegating. Callers still attach an adapter to list and listeners to the text views
 * themselves, because this class sets none.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the search_page_stores layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class SearchPageStoresBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView headerText;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    /**
     * Final and non-null, and assigned once from the view that the subclass found under the
     * viewAll id.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView viewAll;

    /**
     * Receives the located views in layout order: header, list, view-all. Swapping two arguments
     * of the same TextView type would compile but wire the wrong view.
     */
    protected SearchPageStoresBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            android.widget.TextView headerText,
            androidx.recyclerview.widget.RecyclerView list,
            android.widget.TextView viewAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.list = list;
        this.viewAll = viewAll;
    }

    @androidx.annotation.NonNull
    public static SearchPageStoresBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root and attachToRoot behave as in LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static SearchPageStoresBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        return ViewDataBinding.<SearchPageStoresBinding>inflateInternal(inflater, R.layout.search_page_stores, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static SearchPageStoresBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so the two-argument overload inflates with a null root and
        // attachToRoot false, and the caller adds the result to a container later.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static SearchPageStoresBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        return ViewDataBinding.<SearchPageStoresBinding>inflateInternal(inflater, R.layout.search_page_stores, null, false, component);
    }

    public static SearchPageStoresBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchPageStoresBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // Returns the binding for a view already inflated from search_page_stores. The cast relies
        // on the view coming from that layout.
        return (SearchPageStoresBinding)bind(component, view, R.layout.search_page_stores);
    }
}
