/*
 * Exposes the five named views of the my payment methods layout: an add card button, a not-found
 * message, the methods list, a title text and a toolbar. Callers get an instance through the
 * static inflate or bind methods. The overloads without a component use DataBindingUtil's default
 * one, and the rest hand R.layout.fragment_my_payment_methods to ViewDataBinding helpers. The
 * protected constructor is the only place the final view fields are set, so a subclass must
 * resolve all five views before calling it.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the fragment_my_payment_methods layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentMyPaymentMethodsBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton addCreditCard;
    /**
     * A TextView separate from the list, so showing it for an empty list and hiding it otherwise
     * is left to the caller.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView paymentMethodNotFoundMessage;
    /**
     * Rows appear only once a caller sets an adapter and a layout manager; this binding sets
     * neither.
     */
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView paymentMethodsList;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * The two TextView parameters, paymentMethodNotFoundMessage and titleText, share a type;
     * swapping them in a subclass call would compile yet bind each to the other's view.
     */
    protected FragmentMyPaymentMethodsBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            com.google.android.material.button.MaterialButton addCreditCard,
            android.widget.TextView paymentMethodNotFoundMessage,
            androidx.recyclerview.widget.RecyclerView paymentMethodsList,
            android.widget.TextView titleText,
            androidx.appcompat.widget.Toolbar toolbar) {
        // The base constructor must run before the fields are assigned, as Java requires super to
        // come first.
        super(_bindingComponent, _root, _localFieldCount);
        this.addCreditCard = addCreditCard;
        this.paymentMethodNotFoundMessage = paymentMethodNotFoundMessage;
        this.paymentMethodsList = paymentMethodsList;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @androidx.annotation.NonNull
    public static FragmentMyPaymentMethodsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentMyPaymentMethodsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // root provides layout parameters, and attachToRoot true also adds the inflated view to
        // it.
        return ViewDataBinding.<FragmentMyPaymentMethodsBinding>inflateInternal(inflater, R.layout.fragment_my_payment_methods, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static FragmentMyPaymentMethodsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // No parent is supplied, so layout_ attributes on the root are not resolved against one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentMyPaymentMethodsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // Never attached; the caller must add binding.getRoot() to a parent.
        return ViewDataBinding.<FragmentMyPaymentMethodsBinding>inflateInternal(inflater, R.layout.fragment_my_payment_methods, null, false, component);
    }

    public static FragmentMyPaymentMethodsBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // The view must come from fragment_my_payment_methods, since the result is cast to this
        // type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyPaymentMethodsBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // Uses ViewDataBinding's static bind with the (Object, View, int) argument order.
        return (FragmentMyPaymentMethodsBinding)bind(component, view, R.layout.fragment_my_payment_methods);
    }
}
