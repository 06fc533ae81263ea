/*
 * Exposes the single PhotoDraweeView of the activity_shared_element_launched layout. Static
 * factories obtain it either by inflating the layout or by wrapping an existing view tree. Each
 * overload without a component argument forwards with DataBindingUtil's default component. The
 * paths end in ViewDataBinding.inflateInternal or ViewDataBinding.bind keyed by this layout's id.
 * The class declares no variables, so the binding carries views only.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the activity_shared_element_launched layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class ActivitySharedElementLaunchedBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final me.relex.photodraweeview.PhotoDraweeView photoDraweeView;

    /**
     * Called by the concrete subclass with the photo view it located; _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected ActivitySharedElementLaunchedBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            me.relex.photodraweeview.PhotoDraweeView photoDraweeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoDraweeView = photoDraweeView;
    }

    @androidx.annotation.NonNull
    public static ActivitySharedElementLaunchedBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static ActivitySharedElementLaunchedBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // attachToRoot decides whether the inflated tree is added to root or root only supplies
        // layout parameters.
        return ViewDataBinding.<ActivitySharedElementLaunchedBinding>inflateInternal(inflater, R.layout.activity_shared_element_launched, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static ActivitySharedElementLaunchedBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ActivitySharedElementLaunchedBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // No parent is given, so the root view gets no layout parameters until the caller attaches
        // it.
        return ViewDataBinding.<ActivitySharedElementLaunchedBinding>inflateInternal(inflater, R.layout.activity_shared_element_launched, null, false, component);
    }

    public static ActivitySharedElementLaunchedBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySharedElementLaunchedBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The cast holds only if view came from activity_shared_element_launched, since the layout
        // id picks the binding class.
        return (ActivitySharedElementLaunchedBinding)bind(component, view, R.layout.activity_shared_element_launched);
    }
}
