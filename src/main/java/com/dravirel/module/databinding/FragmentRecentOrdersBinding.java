/*
 * Exposes three views of the recent-orders layout to callers: a RecyclerView, a title TextView and
 * a Material toolbar. It also offers the inflate and bind entry points that produce the binding.
 * Each overload without a component reads DataBindingUtil's default component and delegates to the
 * overload that passes the layout id to ViewDataBinding. A subclass hands in the views once the
 * tree is mapped.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the fragment_recent_orders layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentRecentOrdersBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewOrders;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    @androidx.annotation.NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Each view is stored final, so callers see the same instance for the life of the binding.
     */
    protected FragmentRecentOrdersBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView recyclerViewOrders,
            android.widget.TextView titleText,
            com.google.android.material.appbar.MaterialToolbar toolbar) {
        // _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewOrders = recyclerViewOrders;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @androidx.annotation.NonNull
    public static FragmentRecentOrdersBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the result to root. False keeps it detached, but it still takes
        // root's layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentRecentOrdersBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // The returned binding's root is the inflated layout root, not the parent that was passed
        // in.
        return ViewDataBinding.<FragmentRecentOrdersBinding>inflateInternal(inflater, R.layout.fragment_recent_orders, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static FragmentRecentOrdersBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentRecentOrdersBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // With a null parent, the layout's root gets no layout parameters from a parent.
        return ViewDataBinding.<FragmentRecentOrdersBinding>inflateInternal(inflater, R.layout.fragment_recent_orders, null, false, component);
    }

    public static FragmentRecentOrdersBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRecentOrdersBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // Looks the binding up by this layout's id and narrows the result to this type.
        return (FragmentRecentOrdersBinding)bind(component, view, R.layout.fragment_recent_orders);
    }
}
