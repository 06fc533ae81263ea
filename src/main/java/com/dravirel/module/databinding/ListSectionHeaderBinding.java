/*
 * Binding type for list_section_header that exposes two TextViews, actionText and label, to
 * callers. The constructor fixes those references. The static inflate and bind overloads create
 * instances by handing R.layout.list_section_header and a component to
 * ViewDataBinding.inflateInternal or bind; the default component is used when none is given.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the list_section_header layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class ListSectionHeaderBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView actionText;
    /**
     * Final, so this reference cannot change after construction.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView label;

    /**
     * Both view parameters are TextView, so swapping actionText and label would still compile.
     * Callers must keep this order.
     */
    protected ListSectionHeaderBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            android.widget.TextView actionText,
            android.widget.TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.label = label;
    }

    @androidx.annotation.NonNull
    public static ListSectionHeaderBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload called with DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static ListSectionHeaderBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // With a root given and attachToRoot false, root only supplies the layout params. With
        // true, the new view is also added to root.
        return ViewDataBinding.<ListSectionHeaderBinding>inflateInternal(inflater, R.layout.list_section_header, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static ListSectionHeaderBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ListSectionHeaderBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // Passes null and false, so the inflated view has no parent.
        return ViewDataBinding.<ListSectionHeaderBinding>inflateInternal(inflater, R.layout.list_section_header, null, false, component);
    }

    public static ListSectionHeaderBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListSectionHeaderBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // Wraps a view already inflated from list_section_header instead of creating new views.
        // The default-component overload above forwards here.
        return (ListSectionHeaderBinding)bind(component, view, R.layout.list_section_header);
    }
}
