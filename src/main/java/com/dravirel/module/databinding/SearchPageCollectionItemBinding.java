/*
 * Exposes the search_page_collection_item layout's SimpleDraweeView, FrameLayout and TextView as
 * final public fields, and gives callers static ways to inflate that layout or to wrap a view
 * already inflated from it. Every inflate path ends in ViewDataBinding.inflateInternal with this
 * fixed layout id, and every bind path ends in the base bind. Either way, the object handed back
 * is the concrete binding the library builds for this layout. The overloads that take no component
 * use DataBindingUtil.getDefaultComponent.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the search_page_collection_item layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class SearchPageCollectionItemBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView image;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout imageLayout;
    /**
     * Like the other view fields, this is set only in the constructor and never reassigned, so a
     * reference read once stays valid for the binding's lifetime.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView label;

    /**
     * Stores views already found in the inflated tree. _localFieldCount goes straight to the base
     * class as the number of observed local fields, and the implementation in this package passes
     * 0.
     */
    protected SearchPageCollectionItemBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            com.facebook.drawee.view.SimpleDraweeView image,
            android.widget.FrameLayout imageLayout,
            android.widget.TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.imageLayout = imageLayout;
        this.label = label;
    }

    @androidx.annotation.NonNull
    public static SearchPageCollectionItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Keeps the usual LayoutInflater meaning of root and attachToRoot and only supplies the
        // default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static SearchPageCollectionItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        return ViewDataBinding.<SearchPageCollectionItemBinding>inflateInternal(inflater, R.layout.search_page_collection_item, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static SearchPageCollectionItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with a null parent and
        // attachToRoot false, so the result is detached and gets no layout params from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static SearchPageCollectionItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        return ViewDataBinding.<SearchPageCollectionItemBinding>inflateInternal(inflater, R.layout.search_page_collection_item, null, false, component);
    }

    public static SearchPageCollectionItemBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchPageCollectionItemBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The cast holds only when view was inflated from search_page_collection_item, because the
        // base bind resolves the binding by that layout id.
        return (SearchPageCollectionItemBinding)bind(component, view, R.layout.search_page_collection_item);
    }
}
