/*
 * Gives callers typed access to the tab strip and the page pager in the home_page_banners layout,
 * so they need no findViewById lookups. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.home_page_banners. Each bind overload ends in
 * ViewDataBinding.bind with that same layout id, so both paths fill the same two view fields.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so the
 * default is chosen in one place.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the home_page_banners layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class HomePageBannersBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @androidx.annotation.NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * A subclass finds both views in the inflated tree and passes them in, so the fields are final
     * and set once. _localFieldCount goes straight to ViewDataBinding as the number of observed
     * fields.
     */
    protected HomePageBannersBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            com.google.android.material.tabs.TabLayout tabLayout,
            androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @androidx.annotation.NonNull
    public static HomePageBannersBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The inflated tree is added to root only when attachToRoot is true. With a null root, the
        // layout attributes that need a parent are not applied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static HomePageBannersBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // The layout id fixed here is what ties the returned object to this binding type. Passing
        // a different id would give a binding of another class and fail the implied type.
        return ViewDataBinding.<HomePageBannersBinding>inflateInternal(inflater, R.layout.home_page_banners, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static HomePageBannersBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static HomePageBannersBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // Inflates with no parent and no attachment, so the binding's root view is detached until
        // the caller adds it to a hierarchy.
        return ViewDataBinding.<HomePageBannersBinding>inflateInternal(inflater, R.layout.home_page_banners, null, false, component);
    }

    public static HomePageBannersBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomePageBannersBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The cast holds only when view is the top of a home_page_banners tree.
        return (HomePageBannersBinding)bind(component, view, R.layout.home_page_banners);
    }
}
