/*
 * Binding type for list_result_item that gives callers direct references to three views: the
 * description and label TextViews and the icon ImageView. The constructor stores those references
 * once. The static inflate and bind overloads create instances by passing
 * R.layout.list_result_item and a component to ViewDataBinding.inflateInternal or bind; the
 * default component is used unless one is given.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the list_result_item layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class ListResultItemBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView description;
    /**
     * Final and set once in the constructor, like the other two view fields.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView icon;
    @androidx.annotation.NonNull
    public final android.widget.TextView label;

    /**
     * Both TextView parameters share a type, so swapping description and label would still
     * compile. Callers must keep the order description, icon, label.
     */
    protected ListResultItemBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            android.widget.TextView description,
            android.widget.ImageView icon,
            android.widget.TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.icon = icon;
        this.label = label;
    }

    @androidx.annotation.NonNull
    public static ListResultItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static ListResultItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // With a non-null root and attachToRoot false, root only supplies the layout params of the
        // inflated view.
        return ViewDataBinding.<ListResultItemBinding>inflateInternal(inflater, R.layout.list_result_item, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static ListResultItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ListResultItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // Null parent and false, so the view comes back detached.
        return ViewDataBinding.<ListResultItemBinding>inflateInternal(inflater, R.layout.list_result_item, null, false, component);
    }

    public static ListResultItemBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Uses the default component; the view should be the root inflated from list_result_item.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListResultItemBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        return (ListResultItemBinding)bind(component, view, R.layout.list_result_item);
    }
}
