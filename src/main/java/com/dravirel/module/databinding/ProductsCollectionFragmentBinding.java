/*
 * Exposes the two id-bearing child views of the products_collection_fragment layout as final
 * fields, and offers static factories that either inflate that layout or attach to a view already
 * inflated from it. Each non-deprecated overload supplies DataBindingUtil.getDefaultComponent()
 * and forwards to its deprecated twin, which calls ViewDataBinding to do the work. The concrete
 * subclass finds the views in the tree and hands them to the protected constructor.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the products_collection_fragment layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class ProductsCollectionFragmentBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final com.dravirel.module.ui.components.ProductListView productListView;
    /**
     * Like productListView, this is assigned once in the constructor and annotated non-null for
     * any binding built from this layout.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView title;

    /**
     * Receives views already located in the inflated tree. The local field count is forwarded to
     * ViewDataBinding as the number of observable fields the binding watches.
     */
    protected ProductsCollectionFragmentBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            com.dravirel.module.ui.components.ProductListView productListView,
            android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productListView = productListView;
        this.title = title;
    }

    /**
     * With attachToRoot false, the parent only supplies layout parameters. With true, the new tree
     * is also added to it. A null parent gives neither.
     */
    @androidx.annotation.NonNull
    public static ProductsCollectionFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static ProductsCollectionFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // inflateInternal inflates R.layout.products_collection_fragment and returns the binding
        // tied to the new root view, typed by the explicit type argument.
        return ViewDataBinding.<ProductsCollectionFragmentBinding>inflateInternal(inflater, R.layout.products_collection_fragment, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static ProductsCollectionFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ProductsCollectionFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // Uses a null parent and attachToRoot false, so the caller must add the returned root view
        // to a hierarchy itself.
        return ViewDataBinding.<ProductsCollectionFragmentBinding>inflateInternal(inflater, R.layout.products_collection_fragment, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from products_collection_fragment instead of
     * inflating a new tree.
     */
    public static ProductsCollectionFragmentBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductsCollectionFragmentBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The layout id tells ViewDataBinding which binding class to build for the view. The cast
        // narrows the base-type result to this class.
        return (ProductsCollectionFragmentBinding)bind(component, view, R.layout.products_collection_fragment);
    }
}
