/*
 * Declares the binding for the oos_sheet layout, which exposes no views but carries one bindable
 * item variable of type MenuItemObject. A subclass must implement setItem to store the value in
 * mItem and mark the binding for rebind; getItem only returns what was stored. The static inflate
 * and bind methods resolve to ViewDataBinding helpers keyed on R.layout.oos_sheet, with the
 * component-free overloads supplying DataBindingUtil's default component.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the oos_sheet layout: the views its callers use and its item variable.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentOosSheetBinding extends ViewDataBinding {

    // variables
    @androidx.databinding.Bindable
    protected com.dravirel.module.pojos.services.MenuItemObject mItem;

    /**
     * Takes no view parameters because the binding exposes no views; _localFieldCount is set by
     * the subclass.
     */
    protected FragmentOosSheetBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract so each subclass decides how storing an item triggers a rebind; a null item is
     * allowed.
     */
    public abstract void setItem(@androidx.annotation.Nullable com.dravirel.module.pojos.services.MenuItemObject item);

    @androidx.annotation.Nullable
    public com.dravirel.module.pojos.services.MenuItemObject getItem() {
        // Returns the stored field directly, so it is null before any setItem call.
        return mItem;
    }

    @androidx.annotation.NonNull
    public static FragmentOosSheetBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentOosSheetBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // Inflates R.layout.oos_sheet, not a layout named after this class; root and attachToRoot
        // behave as in LayoutInflater.
        return ViewDataBinding.<FragmentOosSheetBinding>inflateInternal(inflater, R.layout.oos_sheet, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static FragmentOosSheetBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentOosSheetBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // No parent, and nothing is attached; the caller places binding.getRoot() itself.
        return ViewDataBinding.<FragmentOosSheetBinding>inflateInternal(inflater, R.layout.oos_sheet, null, false, component);
    }

    public static FragmentOosSheetBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // The view must come from the oos_sheet layout, since the result is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOosSheetBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // Calls ViewDataBinding's static bind, matched by its (Object, View, int) argument list.
        return (FragmentOosSheetBinding)bind(component, view, R.layout.oos_sheet);
    }
}
