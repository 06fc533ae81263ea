/*
 * Gives typed, non-null access to the views of the activity_add_card layout: the add button and
 * the three text fields. Every inflate overload ends in inflateInternal with that layout's id and
 * every bind overload ends in ViewDataBinding.bind, and the overloads without a component pass
 * DataBindingUtil's default one, so each path returns a binding whose fields point at views of one
 * inflated tree.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the activity_add_card layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityAddCardBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton addCreditCard;
    @androidx.annotation.NonNull
    public final android.widget.EditText creditCardField;
    @androidx.annotation.NonNull
    public final android.widget.EditText cvv;
    @androidx.annotation.NonNull
    public final android.widget.EditText expiryField;

    /**
     * Called by the concrete binding with views it has already found in the tree; the fields are
     * final, so they keep those views for the binding's life.
     */
    protected ActivityAddCardBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            com.google.android.material.button.MaterialButton addCreditCard,
            android.widget.EditText creditCardField,
            android.widget.EditText cvv,
            android.widget.EditText expiryField) {
        // The base class sizes its listener storage from _localFieldCount, the number of
        // observable fields watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.addCreditCard = addCreditCard;
        this.creditCardField = creditCardField;
        this.cvv = cvv;
        this.expiryField = expiryField;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters for it.
     */
    @androidx.annotation.NonNull
    public static ActivityAddCardBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent gives the component set through DataBindingUtil.setDefaultComponent,
        // or null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static ActivityAddCardBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        return ViewDataBinding.<ActivityAddCardBinding>inflateInternal(inflater, R.layout.activity_add_card, root, attachToRoot, component);
    }

    /**
     * No parent and no attaching: the caller adds the view itself, for example with
     * setContentView.
     */
    @androidx.annotation.NonNull
    public static ActivityAddCardBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ActivityAddCardBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        return ViewDataBinding.<ActivityAddCardBinding>inflateInternal(inflater, R.layout.activity_add_card, null, false, component);
    }

    /**
     * Binds a tree already inflated from activity_add_card, passing the layout id so the library
     * picks this layout's binding for it.
     */
    public static ActivityAddCardBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddCardBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        return (ActivityAddCardBinding)bind(component, view, R.layout.activity_add_card);
    }
}
