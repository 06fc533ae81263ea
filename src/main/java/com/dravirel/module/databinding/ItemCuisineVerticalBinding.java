/*
 * Gives callers typed access to the item_cuisine_vertical layout, which names no views. Each
 * inflate overload passes either the given component or DataBindingUtil.getDefaultComponent() to
 * ViewDataBinding.inflateInternal with R.layout.item_cuisine_vertical. The bind overloads do the
 * same for a tree that already exists. The binding offers its root and lifecycle, but no view
 * fields.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the item_cuisine_vertical layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class ItemCuisineVerticalBinding extends ViewDataBinding {


    /**
     * Only the component, root and observable field count are passed, because this layout binds no
     * views.
     */
    protected ItemCuisineVerticalBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @androidx.annotation.NonNull
    public static ItemCuisineVerticalBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true the tree joins root; if false, root only provides layout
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
    public static ItemCuisineVerticalBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // Inflate paths that take a parent end here with the item_cuisine_vertical layout id.
        return ViewDataBinding.<ItemCuisineVerticalBinding>inflateInternal(inflater, R.layout.item_cuisine_vertical, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static ItemCuisineVerticalBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ItemCuisineVerticalBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // No parent and no attach, so the returned tree is not part of any hierarchy yet.
        return ViewDataBinding.<ItemCuisineVerticalBinding>inflateInternal(inflater, R.layout.item_cuisine_vertical, null, false, component);
    }

    public static ItemCuisineVerticalBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Creates a binding over an already inflated view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCuisineVerticalBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The library resolves the binding from the layout id, and the cast expects this type.
        return (ItemCuisineVerticalBinding)bind(component, view, R.layout.item_cuisine_vertical);
    }
}
