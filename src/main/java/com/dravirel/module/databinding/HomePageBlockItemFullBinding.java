/*
 * Exposes the description text, the image, its FrameLayout imageLayouta and the label text of the
 * home_page_block_item_full layout as typed fields. Inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads in ViewDataBinding.bind, both with
 * R.layout.home_page_block_item_full. Overloads lacking a component pass
 * DataBindingUtil.getDefaultComponent(), so the shorter forms behave like the deprecated ones
 * called with the default.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the home_page_block_item_full layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class HomePageBlockItemFullBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView description;
    @androidx.annotation.NonNull
    public final android.widget.ImageView image;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout imageLayouta;
    @androidx.annotation.NonNull
    public final android.widget.TextView label;

    /**
     * description and label share the TextView type, so their order must match the subclass's
     * bindings indices 1 and 4. Swapped arguments would compile but bind each text to the other
     * field.
     */
    protected HomePageBlockItemFullBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            android.widget.TextView description,
            android.widget.ImageView image,
            android.widget.FrameLayout imageLayouta,
            android.widget.TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.image = image;
        this.imageLayouta = imageLayouta;
        this.label = label;
    }

    @androidx.annotation.NonNull
    public static HomePageBlockItemFullBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, so every inflation with a parent uses one path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static HomePageBlockItemFullBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // With a null root, the layout is inflated without a parent and attachToRoot has no
        // effect.
        return ViewDataBinding.<HomePageBlockItemFullBinding>inflateInternal(inflater, R.layout.home_page_block_item_full, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static HomePageBlockItemFullBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static HomePageBlockItemFullBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // Returns a binding whose root is detached, and the caller must add it to a hierarchy.
        return ViewDataBinding.<HomePageBlockItemFullBinding>inflateInternal(inflater, R.layout.home_page_block_item_full, null, false, component);
    }

    public static HomePageBlockItemFullBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomePageBlockItemFullBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The cast holds only for a view that tops a home_page_block_item_full tree.
        return (HomePageBlockItemFullBinding)bind(component, view, R.layout.home_page_block_item_full);
    }
}
