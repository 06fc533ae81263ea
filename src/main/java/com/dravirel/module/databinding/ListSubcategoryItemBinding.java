/*
 * Abstract binding for the list_subcategory_item layout that exposes its four views as public
 * final fields and offers static factories to create it. The constructor only stores the views
 * that a concrete subclass pulls out of the inflated tree. Each non-deprecated inflate or bind
 * overload first calls DataBindingUtil.getDefaultComponent and then forwards to a deprecated
 * overload with a null component. That overload hands the layout resource to ViewDataBinding to
 * inflate or bind.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Base class for a binding that is layout-specific.
 */
@SuppressWarnings("unchecked")
public abstract class ListSubcategoryItemBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView icon;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout layout;
    @androidx.annotation.NonNull
    public final android.view.View line;
    @androidx.annotation.NonNull
    public final android.widget.TextView title;

    /**
     * _localFieldCount is the number of observable fields the subclass watches;
     * ListSubcategoryItemBindingImpl passes 0, and every view argument is stored exactly as given.
     */
    public ListSubcategoryItemBinding(Object _bindingComponent, android.view.View _root,
            int _localFieldCount, com.facebook.drawee.view.SimpleDraweeView icon,
            android.widget.RelativeLayout layout, android.view.View line,
            android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.layout = layout;
        this.line = line;
        this.title = title;
    }

    /**
     * As with LayoutInflater, when attachToRoot is false the root only supplies layout parameters
     * and the returned binding's root view is not added to it.
     */
    @androidx.annotation.NonNull
    public static ListSubcategoryItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // makes sure DataBindingUtil is initialized
        Object mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ListSubcategoryItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.list_subcategory_item, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static ListSubcategoryItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // makes sure DataBindingUtil is initialized
        Object mapper = DataBindingUtil.getDefaultComponent();
        // The two-argument call resolves to the inflate(inflater, component) overload, so null is
        // the component and the inflated view has no parent.
        return inflate(inflater, null);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ListSubcategoryItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ListSubcategoryItemBinding>inflateInternal(inflater, R.layout.list_subcategory_item, null, false, component);
    }

    public static ListSubcategoryItemBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // makes sure DataBindingUtil is initialized
        Object mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ListSubcategoryItemBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // Uses ViewDataBinding's static bind for list_subcategory_item and casts its result to
        // this type.
        return (ListSubcategoryItemBinding)bind(component, view, R.layout.list_subcategory_item);
    }
}
