/*
 * Types the four views of the home_page_no_services layout, a MaterialButton, a RecyclerView, a
 * LinearLayout and a TextView, as public final fields and provides the static factories for
 * getting them. Each factory either inflates R.layout.home_page_no_services through
 * inflateInternal or narrows the result of the base bind for an existing view. The overloads
 * without a component fetch DataBindingUtil's default first. All four fields are set in the
 * protected constructor after the base class is set up, and they stay fixed for the life of the
 * binding.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the home_page_no_services layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class HomePageNoServicesBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton changeLocationButton;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView defaultLocationsList;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layoutNote;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvHeader;

    /**
     * MaterialButton is itself a TextView, so a subclass that passed the button as tvHeader would
     * still compile; the argument order must follow the parameter names.
     */
    protected HomePageNoServicesBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            com.google.android.material.button.MaterialButton changeLocationButton,
            androidx.recyclerview.widget.RecyclerView defaultLocationsList,
            android.widget.LinearLayout layoutNote,
            android.widget.TextView tvHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeLocationButton = changeLocationButton;
        this.defaultLocationsList = defaultLocationsList;
        this.layoutNote = layoutNote;
        this.tvHeader = tvHeader;
    }

    @androidx.annotation.NonNull
    public static HomePageNoServicesBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static HomePageNoServicesBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        return ViewDataBinding.<HomePageNoServicesBinding>inflateInternal(inflater, R.layout.home_page_no_services, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static HomePageNoServicesBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates detached and with no parent, so the root gets no layout params from a container
        // until the caller adds it somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static HomePageNoServicesBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // null and false are fixed here: the tree is never attached, whatever component is given.
        return ViewDataBinding.<HomePageNoServicesBinding>inflateInternal(inflater, R.layout.home_page_no_services, null, false, component);
    }

    public static HomePageNoServicesBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomePageNoServicesBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The cast holds only for views from home_page_no_services, the layout id given to the
        // base bind.
        return (HomePageNoServicesBinding)bind(component, view, R.layout.home_page_no_services);
    }
}
