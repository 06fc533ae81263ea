/*
 * Exposes the single RecyclerView in the sheet_pickup_store layout and offers static inflate and
 * bind entry points. Overloads without a component use DataBindingUtil.getDefaultComponent() and
 * forward to deprecated twins. Those twins hand R.layout.sheet_pickup_store to ViewDataBinding to
 * build the concrete subclass.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the sheet_pickup_store layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class PickupStoreSheetBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView storesList;

    /**
     * storesList is the only view passed in; the base class gets the component, the root and the
     * count of observable fields.
     */
    protected PickupStoreSheetBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView storesList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.storesList = storesList;
    }

    @androidx.annotation.NonNull
    public static PickupStoreSheetBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static PickupStoreSheetBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // root provides layout parameters; when attachToRoot is false the caller must still add
        // the returned root to a parent.
        return ViewDataBinding.<PickupStoreSheetBinding>inflateInternal(inflater, R.layout.sheet_pickup_store, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static PickupStoreSheetBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // With no parent to take layout parameters from, the inflated root has none applied by a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static PickupStoreSheetBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // null and false yield a detached tree.
        return ViewDataBinding.<PickupStoreSheetBinding>inflateInternal(inflater, R.layout.sheet_pickup_store, null, false, component);
    }

    public static PickupStoreSheetBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // view should be the root of a tree inflated from sheet_pickup_store.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PickupStoreSheetBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The layout id selects the subclass that the cast expects.
        return (PickupStoreSheetBinding)bind(component, view, R.layout.sheet_pickup_store);
    }
}
