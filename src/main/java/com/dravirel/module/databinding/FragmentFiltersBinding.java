/*
 * Wraps the fragment_filters layout as a typed holder for its cuisines RecyclerView and three
 * bindable variables: a FiltersFragment callback, a ServicesModel and an ArrayList of selected
 * Cuisine items. The abstract setters let the concrete subclass record each change and schedule a
 * rebind, while the getters read the protected fields directly. The inflate and bind overloads
 * without a component fall back to DataBindingUtil's default one. They then call ViewDataBinding
 * with the fragment_filters layout id.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the fragment_filters layout: the views its callers use and its callback, model, selectedCuisinesList variables.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentFiltersBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewCuisines;
    // variables
    @androidx.databinding.Bindable
    protected com.dravirel.module.presentation.filters_cuisines.FiltersFragment mCallback;
    /**
     * Like mCallback, this starts as null, and getModel returns null until setModel runs.
     */
    @androidx.databinding.Bindable
    protected com.dravirel.module.ui.model.ServicesModel mModel;
    /**
     * Unlike the other variables, the list starts as a new empty ArrayList, so
     * getSelectedCuisinesList returns an empty list rather than null until a setter replaces it;
     * passing null to the setter makes it null.
     */
    @androidx.databinding.Bindable
    protected java.util.ArrayList<com.dravirel.module.pojos.Cuisine> mSelectedCuisinesList = new java.util.ArrayList<com.dravirel.module.pojos.Cuisine>();

    /**
     * The RecyclerView passed here is slot 1 of the subclass's mapping array.
     */
    protected FragmentFiltersBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView recyclerViewCuisines) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewCuisines = recyclerViewCuisines;
    }

    public abstract void setCallback(@androidx.annotation.Nullable com.dravirel.module.presentation.filters_cuisines.FiltersFragment callback);

    @androidx.annotation.Nullable
    public com.dravirel.module.presentation.filters_cuisines.FiltersFragment getCallback() {
        return mCallback;
    }

    public abstract void setModel(@androidx.annotation.Nullable com.dravirel.module.ui.model.ServicesModel model);

    @androidx.annotation.Nullable
    public com.dravirel.module.ui.model.ServicesModel getModel() {
        return mModel;
    }

    /**
     * The implementation stores the reference it is given, so later edits to that list show
     * through the getter but set no dirty bit and request no rebind.
     */
    public abstract void setSelectedCuisinesList(@androidx.annotation.Nullable java.util.ArrayList<com.dravirel.module.pojos.Cuisine> selectedCuisinesList);

    @androidx.annotation.Nullable
    public java.util.ArrayList<com.dravirel.module.pojos.Cuisine> getSelectedCuisinesList() {
        return mSelectedCuisinesList;
    }

    @androidx.annotation.NonNull
    public static FragmentFiltersBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentFiltersBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // root supplies layout params for the inflated tree, which is added to root only when
        // attachToRoot is true.
        return ViewDataBinding.<FragmentFiltersBinding>inflateInternal(inflater, R.layout.fragment_filters, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static FragmentFiltersBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentFiltersBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // Without a parent, the inflated root gets no container layout params.
        return ViewDataBinding.<FragmentFiltersBinding>inflateInternal(inflater, R.layout.fragment_filters, null, false, component);
    }

    public static FragmentFiltersBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFiltersBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The cast assumes view is the root of a fragment_filters tree.
        return (FragmentFiltersBinding)bind(component, view, R.layout.fragment_filters);
    }
}
