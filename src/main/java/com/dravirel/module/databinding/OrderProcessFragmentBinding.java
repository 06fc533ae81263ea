/*
 * Declares the typed handle for the fragment_order_process layout: two button references fixed in
 * the constructor and a nullable OrderProcessFragment callback variable. Every static inflate and
 * bind factory passes this layout's id to a ViewDataBinding helper and casts the result back to
 * this type. The overloads without a component argument use the default DataBindingComponent.
 * Subclasses must implement setCallback, while getCallback only reads the stored field.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the fragment_order_process layout: the views its callers use and its callback variable.
 */
@SuppressWarnings("unchecked")
public abstract class OrderProcessFragmentBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton deliveryButton;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton pickupButton;
    // variables
    @androidx.databinding.Bindable
    protected com.dravirel.module.presentation.order.OrderProcessFragment mCallback;

    /**
     * Called only by subclasses once they have found both buttons. _localFieldCount is passed
     * unchanged to ViewDataBinding, and the buttons are stored as final fields, so they are never
     * swapped later.
     */
    protected OrderProcessFragmentBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            com.google.android.material.button.MaterialButton deliveryButton,
            com.google.android.material.button.MaterialButton pickupButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deliveryButton = deliveryButton;
        this.pickupButton = pickupButton;
    }

    /**
     * Implementations store the callback and schedule a rebind. Null is allowed; in the subclass
     * shown, a null callback makes bound clicks do nothing.
     */
    public abstract void setCallback(@androidx.annotation.Nullable com.dravirel.module.presentation.order.OrderProcessFragment callback);

    @androidx.annotation.Nullable
    public com.dravirel.module.presentation.order.OrderProcessFragment getCallback() {
        // Null until setCallback has been called.
        return mCallback;
    }

    @androidx.annotation.NonNull
    public static OrderProcessFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. The inflated view is added to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static OrderProcessFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        return ViewDataBinding.<OrderProcessFragmentBinding>inflateInternal(inflater, R.layout.fragment_order_process, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static OrderProcessFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static OrderProcessFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        return ViewDataBinding.<OrderProcessFragmentBinding>inflateInternal(inflater, R.layout.fragment_order_process, null, false, component);
    }

    public static OrderProcessFragmentBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // For a view tree that was already inflated from fragment_order_process, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderProcessFragmentBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The helper returns the base binding type, hence the cast.
        return (OrderProcessFragmentBinding)bind(component, view, R.layout.fragment_order_process);
    }
}
