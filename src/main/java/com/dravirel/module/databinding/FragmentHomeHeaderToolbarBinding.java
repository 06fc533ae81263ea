/*
 * Holds typed references to the 22 named views of the home header toolbar layout and offers static
 * ways to get an instance, either by inflating that layout or by binding a view already inflated
 * from it. Each inflate and bind overload without a component argument forwards to its counterpart
 * with DataBindingUtil's default component. Those counterparts pass
 * R.layout.fragment_home_header_toolbar to ViewDataBinding, which returns the binding for that
 * layout. The view fields are final and set once in the protected constructor, so a subclass must
 * resolve every view before calling it.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the fragment_home_header_toolbar layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentHomeHeaderToolbarBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.ImageView cancelButton;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout changeLocationLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView changeLocationText;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout changeStoreLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView deliveryTimeLabel;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout deliveryTimeLayout;
    /**
     * A Spinner, unlike the text and layout fields around it, so it is filled through an adapter
     * rather than with setText.
     */
    @androidx.annotation.NonNull
    public final android.widget.Spinner deliveryTimeSpinner;
    @androidx.annotation.NonNull
    public final android.widget.TextView deliveryTimeText;
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageViewFilters;
    @androidx.annotation.NonNull
    public final android.widget.ImageView logo;
    @androidx.annotation.NonNull
    public final android.widget.TextView pickupStoreName;
    /**
     * The only EditText in this binding, so the only field here whose text the user can type.
     */
    @androidx.annotation.NonNull
    public final android.widget.EditText searchField;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout searchLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView storeLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView storeName;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout storePickUpLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView title;
    /**
     * The AppCompat Toolbar class, not the platform android.widget.Toolbar, so it fits APIs that
     * expect the androidx type.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @androidx.annotation.NonNull
    public final android.widget.TextView walletLabel;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout walletLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView walletValue;
    @androidx.annotation.NonNull
    public final android.widget.TextView welcomeText;

    /**
     * Parameters arrive in the same order as the fields, and a subclass must pass views in exactly
     * this order. Several neighbours share a type, for example storeLabel and storeName, both
     * TextViews, so swapping two of them would compile yet bind each name to the other's view.
     * _localFieldCount tells the base how many observable fields it tracks.
     */
    protected FragmentHomeHeaderToolbarBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            android.widget.ImageView cancelButton,
            android.widget.RelativeLayout changeLocationLayout,
            android.widget.TextView changeLocationText,
            android.widget.LinearLayout changeStoreLayout,
            android.widget.TextView deliveryTimeLabel,
            android.widget.LinearLayout deliveryTimeLayout,
            android.widget.Spinner deliveryTimeSpinner,
            android.widget.TextView deliveryTimeText,
            android.widget.ImageView imageViewFilters,
            android.widget.ImageView logo,
            android.widget.TextView pickupStoreName,
            android.widget.EditText searchField,
            android.widget.LinearLayout searchLayout,
            android.widget.TextView storeLabel,
            android.widget.TextView storeName,
            android.widget.LinearLayout storePickUpLayout,
            android.widget.TextView title,
            androidx.appcompat.widget.Toolbar toolbar,
            android.widget.TextView walletLabel,
            android.widget.LinearLayout walletLayout,
            android.widget.TextView walletValue,
            android.widget.TextView welcomeText) {
        // The base constructor runs first and records the component and root before any view field
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.changeLocationLayout = changeLocationLayout;
        this.changeLocationText = changeLocationText;
        this.changeStoreLayout = changeStoreLayout;
        this.deliveryTimeLabel = deliveryTimeLabel;
        this.deliveryTimeLayout = deliveryTimeLayout;
        this.deliveryTimeSpinner = deliveryTimeSpinner;
        this.deliveryTimeText = deliveryTimeText;
        this.imageViewFilters = imageViewFilters;
        this.logo = logo;
        this.pickupStoreName = pickupStoreName;
        this.searchField = searchField;
        this.searchLayout = searchLayout;
        this.storeLabel = storeLabel;
        this.storeName = storeName;
        this.storePickUpLayout = storePickUpLayout;
        this.title = title;
        this.toolbar = toolbar;
        this.walletLabel = walletLabel;
        this.walletLayout = walletLayout;
        this.walletValue = walletValue;
        this.welcomeText = welcomeText;
    }

    @androidx.annotation.NonNull
    public static FragmentHomeHeaderToolbarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is null unless the app has set one through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentHomeHeaderToolbarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // root supplies layout parameters for the new view, and with attachToRoot true the view is
        // also added to root.
        return ViewDataBinding.<FragmentHomeHeaderToolbarBinding>inflateInternal(inflater, R.layout.fragment_home_header_toolbar, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static FragmentHomeHeaderToolbarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so layout_ attributes on the layout's root have nothing to
        // resolve against.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentHomeHeaderToolbarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // Passing null and false means the new view is never attached anywhere; the caller must
        // add binding.getRoot() itself.
        return ViewDataBinding.<FragmentHomeHeaderToolbarBinding>inflateInternal(inflater, R.layout.fragment_home_header_toolbar, null, false, component);
    }

    public static FragmentHomeHeaderToolbarBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // The view must come from this layout, since the two-argument overload casts the result to
        // this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeHeaderToolbarBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // This bind is ViewDataBinding's static helper, picked by its (Object, View, int)
        // signature, not one of this class's own bind overloads.
        return (FragmentHomeHeaderToolbarBinding)bind(component, view, R.layout.fragment_home_header_toolbar);
    }
}
