/*
 * Entry points and view fields for the notify_me_items_fragment layout, plus one bindable
 * variable, a NotifyMeItemsFragment kept in mCallback. A subclass constructor passes in the four
 * views, which then stay in final fields for the binding's life. setCallback is abstract so the
 * subclass can store the value, flag it dirty and request a rebind, while getCallback only reads
 * mCallback back. Each inflate and bind overload ends at R.layout.notify_me_items_fragment, the
 * shorter ones filling in the default component.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the notify_me_items_fragment layout: the views its callers use and its callback variable.
 */
@SuppressWarnings("unchecked")
public abstract class NotifyMeItemsFragmentBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView notifyItems;
    /**
     * Like notifyItems above, these view fields are final and marked non-null, and callers read
     * them directly, for example binding.toolbar.
     */
    @androidx.annotation.NonNull
    public final com.dravirel.module.ui.components.ProductListView productListView;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout titleLayout;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    @androidx.databinding.Bindable
    protected com.dravirel.module.presentation.notify_me.NotifyMeItemsFragment mCallback;

    /**
     * Views must arrive already cast and in parameter order; no null check is made on them here.
     */
    protected NotifyMeItemsFragmentBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            android.widget.TextView notifyItems,
            com.dravirel.module.ui.components.ProductListView productListView,
            android.widget.LinearLayout titleLayout,
            androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notifyItems = notifyItems;
        this.productListView = productListView;
        this.titleLayout = titleLayout;
        this.toolbar = toolbar;
    }

    /**
     * Passing null clears the callback; the subclass also flags the change so the next rebind sees
     * the new value.
     */
    public abstract void setCallback(@androidx.annotation.Nullable com.dravirel.module.presentation.notify_me.NotifyMeItemsFragment callback);

    /**
     * Returns null until setCallback has run, since mCallback starts unset.
     */
    @androidx.annotation.Nullable
    public com.dravirel.module.presentation.notify_me.NotifyMeItemsFragment getCallback() {
        return mCallback;
    }

    @androidx.annotation.NonNull
    public static NotifyMeItemsFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is null unless set through DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static NotifyMeItemsFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // With attachToRoot false, root only supplies layout params, and the caller adds getRoot()
        // to a parent later.
        return ViewDataBinding.<NotifyMeItemsFragmentBinding>inflateInternal(inflater, R.layout.notify_me_items_fragment, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static NotifyMeItemsFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Detached inflate, with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static NotifyMeItemsFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        return ViewDataBinding.<NotifyMeItemsFragmentBinding>inflateInternal(inflater, R.layout.notify_me_items_fragment, null, false, component);
    }

    public static NotifyMeItemsFragmentBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // view must be the root of a tree inflated from notify_me_items_fragment.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotifyMeItemsFragmentBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        return (NotifyMeItemsFragmentBinding)bind(component, view, R.layout.notify_me_items_fragment);
    }
}
