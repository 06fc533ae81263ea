/*
 * Declares the typed handle for the fragment_cuisines layout: one RecyclerView and a bindable
 * CuisinesFragment callback. The concrete subclass fills the view from its bindings array and
 * implements setCallback, and getCallback returns whatever was last stored. Each static inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_cuisines. Each bind
 * overload ends in ViewDataBinding.bind, and both use DataBindingUtil's default component when the
 * caller gives none.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the fragment_cuisines layout: the views its callers use and its callback variable.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentCuisinesBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewCuisines;
    // variables
    @androidx.databinding.Bindable
    protected com.dravirel.module.presentation.filters_cuisines.CuisinesFragment mCallback;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The view is stored
     * in a final field, so it cannot change after construction.
     */
    protected FragmentCuisinesBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView recyclerViewCuisines) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewCuisines = recyclerViewCuisines;
    }

    /**
     * FragmentCuisinesBindingImpl stores the value in mCallback, marks it dirty, notifies
     * observers and asks for a rebind.
     */
    public abstract void setCallback(@androidx.annotation.Nullable com.dravirel.module.presentation.filters_cuisines.CuisinesFragment callback);

    @androidx.annotation.Nullable
    public com.dravirel.module.presentation.filters_cuisines.CuisinesFragment getCallback() {
        return mCallback;
    }

    /**
     * Keeps the caller's parent and attach choice. When attachToRoot is true, the inflated tree is
     * added to root.
     */
    @androidx.annotation.NonNull
    public static FragmentCuisinesBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentCuisinesBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        return ViewDataBinding.<FragmentCuisinesBinding>inflateInternal(inflater, R.layout.fragment_cuisines, root, attachToRoot, component);
    }

    /**
     * Uses no parent and does not attach, so the caller must add the returned root view to a
     * container.
     */
    @androidx.annotation.NonNull
    public static FragmentCuisinesBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentCuisinesBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        return ViewDataBinding.<FragmentCuisinesBinding>inflateInternal(inflater, R.layout.fragment_cuisines, null, false, component);
    }

    /**
     * For a view that was already inflated from fragment_cuisines. The cast in the other overload
     * assumes that layout.
     */
    public static FragmentCuisinesBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCuisinesBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        return (FragmentCuisinesBinding)bind(component, view, R.layout.fragment_cuisines);
    }
}
