/*
 * Exposes the two views of the search_page_collection_fragment layout, a RecyclerView named
 * popularCollectionList and a title TextView, as public final fields. Callers either inflate
 * R.layout.search_page_collection_fragment through ViewDataBinding.inflateInternal or wrap an
 * existing tree with bind. The overloads without a component hand
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. A subclass that has found
 * both views sets the fields once through the protected constructor.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the search_page_collection_fragment layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class SearchPageCollectionFragmentBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView popularCollectionList;
    /**
     * title also appears in ProvidersFragmentBinding, but each binding reads it from its own
     * layout.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView title;

    /**
     * The list comes before the title to match the subclass's slot 1 and slot 2 casts.
     */
    protected SearchPageCollectionFragmentBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView popularCollectionList,
            android.widget.TextView title) {
        // The base class is built first with the local field count the subclass supplies, 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.popularCollectionList = popularCollectionList;
        this.title = title;
    }

    @androidx.annotation.NonNull
    public static SearchPageCollectionFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component, null unless the app has registered one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static SearchPageCollectionFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // attachToRoot true adds the new tree to root. false uses root only for layout parameters.
        return ViewDataBinding.<SearchPageCollectionFragmentBinding>inflateInternal(inflater, R.layout.search_page_collection_fragment, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static SearchPageCollectionFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // The same as inflating with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static SearchPageCollectionFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // With no parent, the layout's root attributes are not resolved into layout parameters
        // here.
        return ViewDataBinding.<SearchPageCollectionFragmentBinding>inflateInternal(inflater, R.layout.search_page_collection_fragment, null, false, component);
    }

    public static SearchPageCollectionFragmentBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // For a tree inflated elsewhere from search_page_collection_fragment.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchPageCollectionFragmentBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // Finds the binding through this layout's ID and casts it to this type.
        return (SearchPageCollectionFragmentBinding)bind(component, view, R.layout.search_page_collection_fragment);
    }
}
