/*
 * Wraps the fragment_home_container layout as a typed holder of four views: a background
 * FrameLayout and three RecyclerViews. It has no bindable variables, so callers only reach the
 * views through the public fields. The inflate and bind overloads without a component supply
 * DataBindingUtil's default one, then call ViewDataBinding's inflateInternal or bind with the
 * fragment_home_container layout id. The concrete subclass passes the found views to the
 * constructor in a fixed order.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the fragment_home_container layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentHomeContainerBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout homeBackgroundLayout;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewCuisines;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewSearch;

    /**
     * Argument order matches slots 1 to 4 of the subclass's mapping array: the FrameLayout, then
     * recyclerView, recyclerViewCuisines and recyclerViewSearch. All three lists share one type,
     * so swapping two of them would compile yet hand out the wrong list.
     */
    protected FragmentHomeContainerBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            android.widget.FrameLayout homeBackgroundLayout,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            androidx.recyclerview.widget.RecyclerView recyclerViewCuisines,
            androidx.recyclerview.widget.RecyclerView recyclerViewSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeBackgroundLayout = homeBackgroundLayout;
        this.recyclerView = recyclerView;
        this.recyclerViewCuisines = recyclerViewCuisines;
        this.recyclerViewSearch = recyclerViewSearch;
    }

    @androidx.annotation.NonNull
    public static FragmentHomeContainerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentHomeContainerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // Inflates fragment_home_container with root supplying layout params, adding the tree to
        // root only when attachToRoot is true.
        return ViewDataBinding.<FragmentHomeContainerBinding>inflateInternal(inflater, R.layout.fragment_home_container, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static FragmentHomeContainerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentHomeContainerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // A null parent leaves the inflated root without container layout params; the caller
        // attaches it.
        return ViewDataBinding.<FragmentHomeContainerBinding>inflateInternal(inflater, R.layout.fragment_home_container, null, false, component);
    }

    public static FragmentHomeContainerBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeContainerBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The cast assumes view is the root of a fragment_home_container tree.
        return (FragmentHomeContainerBinding)bind(component, view, R.layout.fragment_home_container);
    }
}
