/*
 * Gives typed, non-null access to the five views of the base_activity layout: three ImageViews, a
 * TextView and a ProgressBar. The inflate overloads all reach inflateInternal with base_activity's
 * id and the bind overloads reach ViewDataBinding.bind, so a binding made either way has its
 * fields pointing into one inflated tree; the overloads without a component use DataBindingUtil's
 * default.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the base_activity layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityAuthBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.ImageView gifImage;
    @androidx.annotation.NonNull
    public final android.widget.TextView internetLayout;
    @androidx.annotation.NonNull
    public final android.widget.ImageView logo;
    @androidx.annotation.NonNull
    public final android.widget.ImageView overlayIv;
    @androidx.annotation.NonNull
    public final android.widget.ProgressBar simpleProgressBar;

    /**
     * Subclasses pass the five views in declaration order; the assignments below store each final,
     * so a field never points at another view.
     */
    protected ActivityAuthBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            android.widget.ImageView gifImage,
            android.widget.TextView internetLayout,
            android.widget.ImageView logo,
            android.widget.ImageView overlayIv,
            android.widget.ProgressBar simpleProgressBar) {
        // The base keeps the root view and component and sizes its field-listener storage from
        // _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.gifImage = gifImage;
        this.internetLayout = internetLayout;
        this.logo = logo;
        this.overlayIv = overlayIv;
        this.simpleProgressBar = simpleProgressBar;
    }

    /**
     * Inflates base_activity under root, adding it only when attachToRoot is true.
     */
    @androidx.annotation.NonNull
    public static ActivityAuthBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static ActivityAuthBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.base_activity, root, attachToRoot, component);
    }

    /**
     * With no parent, the layout_ attributes on the root view are not turned into layout
     * parameters; the caller places the view itself.
     */
    @androidx.annotation.NonNull
    public static ActivityAuthBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ActivityAuthBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.base_activity, null, false, component);
    }

    /**
     * Attaches a binding to a tree already inflated from base_activity.
     */
    public static ActivityAuthBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAuthBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The layout id lets the library pick the binding built for base_activity, which makes the
        // cast hold.
        return (ActivityAuthBinding)bind(component, view, R.layout.base_activity);
    }
}
