/*
 * Wraps the favorites_fragment layout as a typed holder of its pager, header text, sliding tabs
 * and toolbar, with two bindable variables: a FavoritesFragment callback and a ServicesModel. The
 * setters for these variables are abstract, and the concrete subclass stores the value, marks it
 * dirty and schedules a rebind. The getters here just read the protected fields, so they return
 * null until a setter has run. The inflate and bind overloads use DataBindingUtil's default
 * component when the caller gives none. They then route to ViewDataBinding's inflateInternal or
 * bind with the favorites_fragment layout id.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the favorites_fragment layout: the views its callers use and its callback, model variables.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentFavoritesBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final androidx.viewpager.widget.ViewPager favoritesPager;
    @androidx.annotation.NonNull
    public final android.widget.TextView headerText;
    @androidx.annotation.NonNull
    public final com.dravirel.module.utils.view.SlidingTabLayout slidingTabs;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    @androidx.databinding.Bindable
    protected com.dravirel.module.presentation.favourite.FavoritesFragment mCallback;
    /**
     * The subclass setters write these fields together with a dirty bit and a property-change
     * notice; assigning a field directly from a subclass would skip both.
     */
    @androidx.databinding.Bindable
    protected com.dravirel.module.ui.model.ServicesModel mModel;

    /**
     * The four views arrive in the order of slots 1 to 4 of the subclass's mapping array: pager,
     * header text, tabs, toolbar.
     */
    protected FragmentFavoritesBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            androidx.viewpager.widget.ViewPager favoritesPager,
            android.widget.TextView headerText,
            com.dravirel.module.utils.view.SlidingTabLayout slidingTabs,
            androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.favoritesPager = favoritesPager;
        this.headerText = headerText;
        this.slidingTabs = slidingTabs;
        this.toolbar = toolbar;
    }

    /**
     * The implementation also raises BR.callback, so property listeners on this binding hear of
     * the new value.
     */
    public abstract void setCallback(@androidx.annotation.Nullable com.dravirel.module.presentation.favourite.FavoritesFragment callback);

    @androidx.annotation.Nullable
    public com.dravirel.module.presentation.favourite.FavoritesFragment getCallback() {
        return mCallback;
    }

    /**
     * As with setCallback, the implementation stores the value, sets the model's dirty bit and
     * raises BR.model.
     */
    public abstract void setModel(@androidx.annotation.Nullable com.dravirel.module.ui.model.ServicesModel model);

    @androidx.annotation.Nullable
    public com.dravirel.module.ui.model.ServicesModel getModel() {
        return mModel;
    }

    @androidx.annotation.NonNull
    public static FragmentFavoritesBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentFavoritesBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // Inflates favorites_fragment with root supplying layout params; the tree is added to root
        // only when attachToRoot is true.
        return ViewDataBinding.<FragmentFavoritesBinding>inflateInternal(inflater, R.layout.favorites_fragment, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static FragmentFavoritesBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentFavoritesBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // A null parent leaves the inflated root without container layout params, and the caller
        // attaches it.
        return ViewDataBinding.<FragmentFavoritesBinding>inflateInternal(inflater, R.layout.favorites_fragment, null, false, component);
    }

    public static FragmentFavoritesBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFavoritesBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The cast assumes view is the root of a favorites_fragment tree.
        return (FragmentFavoritesBinding)bind(component, view, R.layout.favorites_fragment);
    }
}
