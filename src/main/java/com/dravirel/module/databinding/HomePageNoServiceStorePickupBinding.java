/*
 * Exposes three views of the home_page_pickup_no_service layout, two LinearLayouts and a
 * RecyclerView, as final fields, and supplies static factories for getting an instance. Inflating
 * goes through inflateInternal with that layout id, and binding an existing view goes through the
 * base class bind. In both paths the overloads without a component first fetch DataBindingUtil's
 * default. The fields are assigned only in the protected constructor, so a caller can use
 * storesList or either layout as soon as any factory returns.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the home_page_pickup_no_service layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class HomePageNoServiceStorePickupBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layoutNote;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout pickupStoresLayout;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView storesList;

    /**
     * layoutNote and pickupStoresLayout share a type, so their order here is the only thing
     * keeping each field on the right view.
     */
    protected HomePageNoServiceStorePickupBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            android.widget.LinearLayout layoutNote,
            android.widget.LinearLayout pickupStoresLayout,
            androidx.recyclerview.widget.RecyclerView storesList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutNote = layoutNote;
        this.pickupStoresLayout = pickupStoresLayout;
        this.storesList = storesList;
    }

    @androidx.annotation.NonNull
    public static HomePageNoServiceStorePickupBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form called with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static HomePageNoServiceStorePickupBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        return ViewDataBinding.<HomePageNoServiceStorePickupBinding>inflateInternal(inflater, R.layout.home_page_pickup_no_service, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static HomePageNoServiceStorePickupBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static HomePageNoServiceStorePickupBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        return ViewDataBinding.<HomePageNoServiceStorePickupBinding>inflateInternal(inflater, R.layout.home_page_pickup_no_service, null, false, component);
    }

    public static HomePageNoServiceStorePickupBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomePageNoServiceStorePickupBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The layout id here is home_page_pickup_no_service; the cast to this type relies on the
        // view coming from that layout.
        return (HomePageNoServiceStorePickupBinding)bind(component, view, R.layout.home_page_pickup_no_service);
    }
}
