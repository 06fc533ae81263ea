/*
 * Holds the three views of the order history screen, a list, a title label and a toolbar, and
 * offers the static ways to obtain them. The inflate overloads create a new tree from
 * R.layout.order_history_fragment through inflateInternal, while the bind overloads attach to a
 * tree that already exists. Overloads without a component call the deprecated ones with
 * DataBindingUtil's default component. A subclass fills the fields after locating the views.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the order_history_fragment layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class OrderHistoryFragmentBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleLabel;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * The subclass passes in each located view here; the fields are final and set once.
     */
    protected OrderHistoryFragmentBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView list,
            android.widget.TextView titleLabel,
            androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.titleLabel = titleLabel;
        this.toolbar = toolbar;
    }

    /**
     * attachToRoot true adds the new tree to root. False uses root only for layout parameters, and
     * a null root gives none.
     */
    @androidx.annotation.NonNull
    public static OrderHistoryFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static OrderHistoryFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        return ViewDataBinding.<OrderHistoryFragmentBinding>inflateInternal(inflater, R.layout.order_history_fragment, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static OrderHistoryFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Equivalent to inflating with no parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static OrderHistoryFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        return ViewDataBinding.<OrderHistoryFragmentBinding>inflateInternal(inflater, R.layout.order_history_fragment, null, false, component);
    }

    /**
     * For a tree already inflated from order_history_fragment; uses the default component.
     */
    public static OrderHistoryFragmentBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderHistoryFragmentBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The cast fails with ClassCastException if the binding created for this layout id is of
        // another type.
        return (OrderHistoryFragmentBinding)bind(component, view, R.layout.order_history_fragment);
    }
}
