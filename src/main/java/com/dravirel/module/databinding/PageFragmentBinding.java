/*
 * Declares the typed handle for the page_fragment layout: a RecyclerView and a title TextView,
 * both fixed at construction, and no variables. Every static factory passes the page_fragment
 * layout id to a ViewDataBinding helper and casts the result back to this type. The default
 * DataBindingComponent is used unless a component is passed.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the page_fragment layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class PageFragmentBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final android.widget.TextView title;

    /**
     * Called only by subclasses once they have found both views. The references are final and are
     * never reassigned.
     */
    protected PageFragmentBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @androidx.annotation.NonNull
    public static PageFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. attachToRoot true adds the inflated view to root,
        // and a null root makes attachToRoot have no effect.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static PageFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        return ViewDataBinding.<PageFragmentBinding>inflateInternal(inflater, R.layout.page_fragment, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static PageFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // No parent and no attaching, so the caller must add the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static PageFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        return ViewDataBinding.<PageFragmentBinding>inflateInternal(inflater, R.layout.page_fragment, null, false, component);
    }

    public static PageFragmentBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // For a view tree that was already inflated from page_fragment.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PageFragmentBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The helper returns the base binding type, hence the cast.
        return (PageFragmentBinding)bind(component, view, R.layout.page_fragment);
    }
}
