/*
 * Typed handle for the sheet_product_remove_layout tree. It exposes a ProductListView and a title
 * TextView as public final fields and holds one bindable RemoveProductSheet callback. The views
 * arrive already resolved through the protected constructor, and a subclass supplies the abstract
 * setCallback. Every static inflate or bind overload resolves to ViewDataBinding.inflateInternal
 * or bind with this layout id, using the default DataBindingComponent when none is passed.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the sheet_product_remove_layout layout: the views its callers use and its callback variable.
 */
@SuppressWarnings("unchecked")
public abstract class SheetProductRemoveBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final com.dravirel.module.ui.components.ProductListView productListView;
    /**
     * Set once at construction; no bound variable of this class writes to it, so its text comes
     * from the layout or from callers.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    // variables
    @androidx.databinding.Bindable
    protected app.product.RemoveProductSheet mCallback;

    /**
     * The argument order must match the order in which the subclass passes its cast slots:
     * productListView first, then titleText.
     */
    protected SheetProductRemoveBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            com.dravirel.module.ui.components.ProductListView productListView,
            android.widget.TextView titleText) {
        // _localFieldCount is handed to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.productListView = productListView;
        this.titleText = titleText;
    }

    /**
     * This is the only variable of the layout, so it is the only abstract setter.
     */
    public abstract void setCallback(@androidx.annotation.Nullable app.product.RemoveProductSheet callback);

    /**
     * Null until the subclass's setCallback has stored a value.
     */
    @androidx.annotation.Nullable
    public app.product.RemoveProductSheet getCallback() {
        return mCallback;
    }

    @androidx.annotation.NonNull
    public static SheetProductRemoveBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the process-wide default DataBindingComponent, which is null unless one
        // was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static SheetProductRemoveBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // With attachToRoot false, root only supplies layout params and the view is not added.
        return ViewDataBinding.<SheetProductRemoveBinding>inflateInternal(inflater, R.layout.sheet_product_remove_layout, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static SheetProductRemoveBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Delegates to the parentless overload below with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static SheetProductRemoveBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // With no parent, the root view comes back detached.
        return ViewDataBinding.<SheetProductRemoveBinding>inflateInternal(inflater, R.layout.sheet_product_remove_layout, null, false, component);
    }

    public static SheetProductRemoveBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SheetProductRemoveBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The cast holds only when view is the root of a sheet_product_remove_layout tree.
        return (SheetProductRemoveBinding)bind(component, view, R.layout.sheet_product_remove_layout);
    }
}
