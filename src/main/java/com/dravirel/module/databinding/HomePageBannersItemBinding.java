/*
 * Lets callers inflate or bind the home_page_banners_item layout as a typed binding that carries
 * no view fields of its own, so views are reached only through the root. The inflate overloads end
 * in ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, both with
 * R.layout.home_page_banners_item. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the home_page_banners_item layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class HomePageBannersItemBinding extends ViewDataBinding {


    /**
     * Takes no view arguments, because no view of this layout is exposed as a field. Only the root
     * and the observed-field count reach ViewDataBinding.
     */
    protected HomePageBannersItemBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @androidx.annotation.NonNull
    public static HomePageBannersItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root. With false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static HomePageBannersItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // root may be null, and then inflation runs without a parent and attachToRoot has no
        // effect.
        return ViewDataBinding.<HomePageBannersItemBinding>inflateInternal(inflater, R.layout.home_page_banners_item, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static HomePageBannersItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static HomePageBannersItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // With a null parent, layout attributes that need a parent are not resolved until the
        // caller adds the root somewhere.
        return ViewDataBinding.<HomePageBannersItemBinding>inflateInternal(inflater, R.layout.home_page_banners_item, null, false, component);
    }

    public static HomePageBannersItemBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomePageBannersItemBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The cast assumes view is the top of a home_page_banners_item tree.
        return (HomePageBannersItemBinding)bind(component, view, R.layout.home_page_banners_item);
    }
}
