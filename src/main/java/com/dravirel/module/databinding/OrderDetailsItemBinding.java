/*
 * Declares the typed view references for the order details item layout and the static factories
 * that produce them. Every inflate overload ends in inflateInternal with
 * R.layout.order_details_item, and the bind overloads wrap a view that is already inflated. The
 * overloads without a component supply DataBindingUtil's default component. A subclass provides
 * the four views after locating them.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the order_details_item layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class OrderDetailsItemBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView elapsedText;
    @androidx.annotation.NonNull
    public final android.widget.ImageView startIcon;
    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleText;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;

    /**
     * Called by the subclass once it has located the views. Each field is final and assigned once
     * here, so the references stay fixed for the binding's life.
     */
    protected OrderDetailsItemBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            android.widget.TextView elapsedText,
            android.widget.ImageView startIcon,
            android.widget.TextView subtitleText,
            android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.elapsedText = elapsedText;
        this.startIcon = startIcon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * Inflates the item layout together with its binding. With attachToRoot false, a non-null root
     * only supplies layout parameters.
     */
    @androidx.annotation.NonNull
    public static OrderDetailsItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static OrderDetailsItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // inflateInternal inflates the layout and returns the binding created for it, typed by the
        // explicit type argument.
        return ViewDataBinding.<OrderDetailsItemBinding>inflateInternal(inflater, R.layout.order_details_item, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static OrderDetailsItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Leads to inflation without a parent, so the item's root gets no parent layout parameters
        // until it is added to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static OrderDetailsItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // Passes a null root with attachToRoot false, the same outcome as the two-argument
        // overload.
        return ViewDataBinding.<OrderDetailsItemBinding>inflateInternal(inflater, R.layout.order_details_item, null, false, component);
    }

    /**
     * For a view already inflated from order_details_item; uses the default component.
     */
    public static OrderDetailsItemBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderDetailsItemBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The cast throws ClassCastException if the binding produced for the view is not an
        // OrderDetailsItemBinding.
        return (OrderDetailsItemBinding)bind(component, view, R.layout.order_details_item);
    }
}
