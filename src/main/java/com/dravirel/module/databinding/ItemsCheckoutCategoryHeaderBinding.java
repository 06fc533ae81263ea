/*
 * Static factories for the items_checkout_category_header layout that inflate or wrap the tree and
 * expose a single TextView named label. Overloads without a component add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms, which pass
 * R.layout.items_checkout_category_header to inflateInternal or bind. The library builds the
 * concrete subclass, and that subclass passes the label view into the protected constructor.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the items_checkout_category_header layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class ItemsCheckoutCategoryHeaderBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView label;

    /**
     * The subclass must supply the label view; it is stored once in a final field.
     */
    protected ItemsCheckoutCategoryHeaderBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            android.widget.TextView label) {
        // ViewDataBinding is set up with the root and the field count before label is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

    @androidx.annotation.NonNull
    public static ItemsCheckoutCategoryHeaderBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new view to root; false only borrows root's layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static ItemsCheckoutCategoryHeaderBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // Inflates items_checkout_category_header and returns the binding with label already set;
        // component may be null.
        return ViewDataBinding.<ItemsCheckoutCategoryHeaderBinding>inflateInternal(inflater, R.layout.items_checkout_category_header, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static ItemsCheckoutCategoryHeaderBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Takes the same path as the overload below, but with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ItemsCheckoutCategoryHeaderBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // Null parent with attach false: the view is returned detached, and its root layout params
        // from XML are not applied.
        return ViewDataBinding.<ItemsCheckoutCategoryHeaderBinding>inflateInternal(inflater, R.layout.items_checkout_category_header, null, false, component);
    }

    public static ItemsCheckoutCategoryHeaderBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Wraps an already inflated header view rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemsCheckoutCategoryHeaderBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The library finds the binding from the view and this layout id, so the cast to
        // ItemsCheckoutCategoryHeaderBinding holds.
        return (ItemsCheckoutCategoryHeaderBinding)bind(component, view, R.layout.items_checkout_category_header);
    }
}
