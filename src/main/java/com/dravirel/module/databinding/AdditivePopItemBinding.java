/*
 * Exposes four views of the additive_pop_item layout: an image view, an inner RelativeLayout, a
 * plain View and a TextView. Static factories either inflate the layout or wrap an existing tree.
 * Each overload without a component forwards with DataBindingUtil's default component, ending in
 * ViewDataBinding.inflateInternal or bind keyed by R.layout.additive_pop_item.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the additive_pop_item layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class AdditivePopItemBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView icon;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout layout;
    /**
     * line is typed as a plain View, so only View methods are available on it without a cast.
     */
    @androidx.annotation.NonNull
    public final android.view.View line;
    @androidx.annotation.NonNull
    public final android.widget.TextView title;

    /**
     * Called by the concrete subclass with views already located in the tree; argument order must
     * match the field order, since a swap between same-typed views would compile.
     */
    protected AdditivePopItemBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            com.facebook.drawee.view.SimpleDraweeView icon,
            android.widget.RelativeLayout layout,
            android.view.View line,
            android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.layout = layout;
        this.line = line;
        this.title = title;
    }

    @androidx.annotation.NonNull
    public static AdditivePopItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and takes the four-argument path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static AdditivePopItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // With attachToRoot true the tree is added to root; otherwise root only supplies layout
        // parameters.
        return ViewDataBinding.<AdditivePopItemBinding>inflateInternal(inflater, R.layout.additive_pop_item, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static AdditivePopItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static AdditivePopItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // No parent, so the root gets no layout parameters until the caller attaches it.
        return ViewDataBinding.<AdditivePopItemBinding>inflateInternal(inflater, R.layout.additive_pop_item, null, false, component);
    }

    public static AdditivePopItemBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdditivePopItemBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The cast holds only when view was inflated from additive_pop_item, because the layout id
        // picks the binding class.
        return (AdditivePopItemBinding)bind(component, view, R.layout.additive_pop_item);
    }
}
