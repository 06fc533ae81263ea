/*
 * Typed handle for the tree inflated from product_customization_replace_sheet. It exposes one
 * RecyclerView and holds one bindable ProductReplaceSheet callback. The protected constructor
 * receives the resolved view, and a subclass supplies setCallback. Every static inflate or bind
 * overload uses that layout id and ends in ViewDataBinding.inflateInternal or bind, falling back
 * to the default DataBindingComponent when none is passed.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the product_customization_replace_sheet layout: the views its callers use and its callback variable.
 */
@SuppressWarnings("unchecked")
public abstract class SheetProductReplaceBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // variables
    @androidx.databinding.Bindable
    protected app.product.ProductReplaceSheet mCallback;

    /**
     * _localFieldCount is passed through to ViewDataBinding, and recyclerView comes already
     * resolved by the subclass.
     */
    protected SheetProductReplaceBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * The implementation stores the value, marks it dirty and schedules a rebind; null is
     * accepted.
     */
    public abstract void setCallback(@androidx.annotation.Nullable app.product.ProductReplaceSheet callback);

    /**
     * Null until setCallback has stored a value.
     */
    @androidx.annotation.Nullable
    public app.product.ProductReplaceSheet getCallback() {
        return mCallback;
    }

    @androidx.annotation.NonNull
    public static SheetProductReplaceBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is null unless one was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static SheetProductReplaceBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // With attachToRoot false, root only supplies layout params and the view is not added.
        return ViewDataBinding.<SheetProductReplaceBinding>inflateInternal(inflater, R.layout.product_customization_replace_sheet, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static SheetProductReplaceBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Delegates to the parentless overload below with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static SheetProductReplaceBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // With no parent, the root view comes back detached.
        return ViewDataBinding.<SheetProductReplaceBinding>inflateInternal(inflater, R.layout.product_customization_replace_sheet, null, false, component);
    }

    public static SheetProductReplaceBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SheetProductReplaceBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The cast holds only when view is the root of a product_customization_replace_sheet tree.
        return (SheetProductReplaceBinding)bind(component, view, R.layout.product_customization_replace_sheet);
    }
}
