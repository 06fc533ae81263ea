/*
 * Wraps the fragment_favorite_stores layout as a typed object holding its one RecyclerView, plus
 * static factories that either inflate the layout or attach to a view tree that already exists.
 * The inflate and bind overloads that take no component pass DataBindingUtil's default component
 * to their component-taking twins. Those twins hand the fragment_favorite_stores layout id to
 * ViewDataBinding, either inflateInternal or bind. Either path ends in a concrete subclass whose
 * constructor supplies the view for the public field.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the fragment_favorite_stores layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentFavoriteStoresBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewFavoriteStore;

    /**
     * Subclasses pass in the RecyclerView they have already found in the tree; _localFieldCount
     * tells the base class how many observable fields it must watch.
     */
    protected FragmentFavoriteStoresBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView recyclerViewFavoriteStore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewFavoriteStore = recyclerViewFavoriteStore;
    }

    @androidx.annotation.NonNull
    public static FragmentFavoriteStoresBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentFavoriteStoresBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // inflateInternal inflates fragment_favorite_stores using root for layout params. The new
        // tree is added to root only when attachToRoot is true; otherwise the caller attaches the
        // returned root view.
        return ViewDataBinding.<FragmentFavoriteStoresBinding>inflateInternal(inflater, R.layout.fragment_favorite_stores, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static FragmentFavoriteStoresBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentFavoriteStoresBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // With a null parent the inflated root element gets no layout params from a container, so
        // whoever adds the view later must supply them.
        return ViewDataBinding.<FragmentFavoriteStoresBinding>inflateInternal(inflater, R.layout.fragment_favorite_stores, null, false, component);
    }

    public static FragmentFavoriteStoresBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFavoriteStoresBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The cast assumes view is the root of a tree inflated from fragment_favorite_stores.
        return (FragmentFavoriteStoresBinding)bind(component, view, R.layout.fragment_favorite_stores);
    }
}
