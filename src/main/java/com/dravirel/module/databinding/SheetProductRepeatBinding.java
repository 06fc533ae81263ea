/*
 * Typed handle for the sheet_product_repeat_layout tree. It exposes two MaterialButtons, a
 * LinearLayout container and a label TextView, and holds one bindable RepeatProductSheet callback.
 * The protected constructor receives the resolved views in a fixed order. A subclass supplies
 * setCallback and wires the buttons' clicks to the callback. Every static inflate or bind overload
 * resolves to ViewDataBinding.inflateInternal or bind with this layout id, using the default
 * DataBindingComponent when none is passed.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the sheet_product_repeat_layout layout: the views its callers use and its callback variable.
 */
@SuppressWarnings("unchecked")
public abstract class SheetProductRepeatBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton addNewButton;
    /**
     * A plain container; nothing in this binding adds children to it.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout customizations;
    /**
     * No bound variable writes to it, so its text comes from the layout or from callers.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView label;
    /**
     * This button and addNewButton receive their click listeners from the subclass on the first
     * binding pass, not in this constructor.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton repeatButton;
    // variables
    @androidx.databinding.Bindable
    protected app.product.RepeatProductSheet mCallback;

    /**
     * Parameters run addNewButton, customizations, label, repeatButton. The subclass passes
     * bindings slots 1, 3, 4 and 2 in that order, so reordering either side swaps views.
     */
    protected SheetProductRepeatBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            com.google.android.material.button.MaterialButton addNewButton,
            android.widget.LinearLayout customizations,
            android.widget.TextView label,
            com.google.android.material.button.MaterialButton repeatButton) {
        // _localFieldCount is handed to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.addNewButton = addNewButton;
        this.customizations = customizations;
        this.label = label;
        this.repeatButton = repeatButton;
    }

    /**
     * The buttons call into whatever value is stored here when they are pressed; with null,
     * presses do nothing.
     */
    public abstract void setCallback(@androidx.annotation.Nullable app.product.RepeatProductSheet callback);

    /**
     * Null until setCallback has stored a value.
     */
    @androidx.annotation.Nullable
    public app.product.RepeatProductSheet getCallback() {
        return mCallback;
    }

    @androidx.annotation.NonNull
    public static SheetProductRepeatBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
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
    public static SheetProductRepeatBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // With attachToRoot false, root only supplies layout params and the view is not added.
        return ViewDataBinding.<SheetProductRepeatBinding>inflateInternal(inflater, R.layout.sheet_product_repeat_layout, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static SheetProductRepeatBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Delegates to the parentless overload below with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static SheetProductRepeatBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // With no parent, the root view comes back detached.
        return ViewDataBinding.<SheetProductRepeatBinding>inflateInternal(inflater, R.layout.sheet_product_repeat_layout, null, false, component);
    }

    public static SheetProductRepeatBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SheetProductRepeatBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The cast holds only when view is the root of a sheet_product_repeat_layout tree.
        return (SheetProductRepeatBinding)bind(component, view, R.layout.sheet_product_repeat_layout);
    }
}
