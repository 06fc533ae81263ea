/*
 * Declares the home screen's binding: five views of its own and three bindings for included
 * layouts, a header toolbar, a collapsing header and a content container. Every field is final and
 * is filled by a subclass constructor once the view tree is mapped. The static inflate and bind
 * overloads create the binding. Those without a component fetch DataBindingUtil's default
 * component and forward to the ones that pass the home_fragment layout id to ViewDataBinding.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the home_fragment layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class HomeFragmentBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView activeOrderEta;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout activeOrderLayout;
    @androidx.annotation.NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @androidx.annotation.NonNull
    public final android.widget.ImageView chatButton;
    @androidx.annotation.NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapseToolbar;
    /**
     * container, hCollase and hToolbar are binding objects, not views. An included layout's views
     * are reached through its own binding, for example through hToolbar's fields.
     */
    @androidx.annotation.NonNull
    public final com.dravirel.module.databinding.FragmentHomeContainerBinding container;
    @androidx.annotation.NonNull
    public final com.dravirel.module.databinding.FragmentHomeHeaderCollapseBinding hCollase;
    @androidx.annotation.NonNull
    public final com.dravirel.module.databinding.FragmentHomeHeaderToolbarBinding hToolbar;

    /**
     * Takes the views and the included bindings in the order the subclass reads them from its
     * mapped array.
     */
    protected HomeFragmentBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            android.widget.TextView activeOrderEta,
            android.widget.LinearLayout activeOrderLayout,
            com.google.android.material.appbar.AppBarLayout appBarLayout,
            android.widget.ImageView chatButton,
            com.google.android.material.appbar.CollapsingToolbarLayout collapseToolbar,
            com.dravirel.module.databinding.FragmentHomeContainerBinding container,
            com.dravirel.module.databinding.FragmentHomeHeaderCollapseBinding hCollase,
            com.dravirel.module.databinding.FragmentHomeHeaderToolbarBinding hToolbar) {
        // _localFieldCount is passed through unchanged; this class adds no logic of its own.
        super(_bindingComponent, _root, _localFieldCount);
        this.activeOrderEta = activeOrderEta;
        this.activeOrderLayout = activeOrderLayout;
        this.appBarLayout = appBarLayout;
        this.chatButton = chatButton;
        this.collapseToolbar = collapseToolbar;
        this.container = container;
        this.hCollase = hCollase;
        this.hToolbar = hToolbar;
    }

    @androidx.annotation.NonNull
    public static HomeFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated tree is added to root. Either way, a non-null
        // root supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static HomeFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // inflateInternal inflates home_fragment and returns the binding made for that layout id.
        return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static HomeFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Uses the default component and no parent, through the two-argument overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static HomeFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // With a null parent, the root view has no parent layout parameters until the caller
        // attaches it.
        return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
    }

    public static HomeFragmentBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeFragmentBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The view must be this layout's root; the cast narrows ViewDataBinding's general return
        // type.
        return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
    }
}
