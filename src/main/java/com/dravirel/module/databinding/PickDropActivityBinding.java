/*
 * Declares the typed handle for the pick_drop_activity layout: nine views stored as final fields
 * (one MaterialButton, six TextViews and two LinearLayouts) and no variables. Every inflate and
 * bind overload ends in a ViewDataBinding helper called with the pick_drop_activity layout id, and
 * the result is cast back to this type. The overloads without a component argument use the default
 * DataBindingComponent. Callers read the public fields directly once inflate or bind returns.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the pick_drop_activity layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class PickDropActivityBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton confirmButton;
    @androidx.annotation.NonNull
    public final android.widget.TextView deliveryChargePrice;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout deliveryDetails;
    @androidx.annotation.NonNull
    public final android.widget.TextView deliveryLocation;
    @androidx.annotation.NonNull
    public final android.widget.TextView etaLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView etaTime;
    @androidx.annotation.NonNull
    public final android.widget.TextView pickupLocation;
    @androidx.annotation.NonNull
    public final android.widget.TextView surgePrice;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout tripTypeLayout;

    /**
     * Subclasses must pass the nine views in exactly this order. Each argument is assigned to the
     * field of the same name. Swapping two arguments of the same type, such as the two
     * LinearLayouts or any two TextViews, would still compile but would mix up the views.
     */
    protected PickDropActivityBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            com.google.android.material.button.MaterialButton confirmButton,
            android.widget.TextView deliveryChargePrice,
            android.widget.LinearLayout deliveryDetails,
            android.widget.TextView deliveryLocation,
            android.widget.TextView etaLabel,
            android.widget.TextView etaTime,
            android.widget.TextView pickupLocation,
            android.widget.TextView surgePrice,
            android.widget.LinearLayout tripTypeLayout) {
        // _localFieldCount is passed unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.deliveryChargePrice = deliveryChargePrice;
        this.deliveryDetails = deliveryDetails;
        this.deliveryLocation = deliveryLocation;
        this.etaLabel = etaLabel;
        this.etaTime = etaTime;
        this.pickupLocation = pickupLocation;
        this.surgePrice = surgePrice;
        // All nine fields are final and marked NonNull, so they stay the same views for the
        // binding's lifetime.
        this.tripTypeLayout = tripTypeLayout;
    }

    @androidx.annotation.NonNull
    public static PickDropActivityBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. The inflated view is added to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static PickDropActivityBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // Root may be null, in which case attachToRoot has no effect.
        return ViewDataBinding.<PickDropActivityBinding>inflateInternal(inflater, R.layout.pick_drop_activity, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static PickDropActivityBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // No parent and no attaching, so the caller must place the returned root view, for example
        // with setContentView(binding.getRoot()).
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static PickDropActivityBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        return ViewDataBinding.<PickDropActivityBinding>inflateInternal(inflater, R.layout.pick_drop_activity, null, false, component);
    }

    public static PickDropActivityBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // For a view tree that was already inflated from pick_drop_activity, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PickDropActivityBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The helper returns the base binding type, hence the cast.
        return (PickDropActivityBinding)bind(component, view, R.layout.pick_drop_activity);
    }
}
