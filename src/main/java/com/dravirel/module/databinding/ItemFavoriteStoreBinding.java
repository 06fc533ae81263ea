/*
 * Gives callers typed access to the item_favorite_store layout, which names no views. The inflate
 * overloads use either the component they receive or DataBindingUtil.getDefaultComponent() and
 * call ViewDataBinding.inflateInternal with R.layout.item_favorite_store. The bind overloads
 * attach a binding to a tree that already exists. The protected constructor passes only the
 * component, root and field count upward.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the item_favorite_store layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class ItemFavoriteStoreBinding extends ViewDataBinding {


    /**
     * No view fields exist, so the constructor only forwards the component, root and observable
     * field count to ViewDataBinding.
     */
    protected ItemFavoriteStoreBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @androidx.annotation.NonNull
    public static ItemFavoriteStoreBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root; false takes only layout parameters from root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static ItemFavoriteStoreBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // Every inflate path that takes a parent ends here with the item_favorite_store layout id.
        return ViewDataBinding.<ItemFavoriteStoreBinding>inflateInternal(inflater, R.layout.item_favorite_store, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static ItemFavoriteStoreBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ItemFavoriteStoreBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // Inflated with no parent and not attached, so the caller decides where the tree goes.
        return ViewDataBinding.<ItemFavoriteStoreBinding>inflateInternal(inflater, R.layout.item_favorite_store, null, false, component);
    }

    public static ItemFavoriteStoreBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Binds an existing tree instead of inflating one, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFavoriteStoreBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The layout id tells the library which binding to build, and the cast expects this type.
        return (ItemFavoriteStoreBinding)bind(component, view, R.layout.item_favorite_store);
    }
}
