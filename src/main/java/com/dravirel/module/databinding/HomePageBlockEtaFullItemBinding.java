/*
 * Offers typed fields for the five named views of the home_page_block_eta_full_item layout: a
 * description text, an eta container, an eta text, an image and a label text. Inflate overloads
 * end in ViewDataBinding.inflateInternal and bind overloads in ViewDataBinding.bind, each with
 * R.layout.home_page_block_eta_full_item. DataBindingUtil.getDefaultComponent() is filled in
 * whenever no component is passed.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the home_page_block_eta_full_item layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class HomePageBlockEtaFullItemBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView description;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout etaLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView etaText;
    @androidx.annotation.NonNull
    public final android.widget.ImageView image;
    @androidx.annotation.NonNull
    public final android.widget.TextView label;

    /**
     * Parameters arrive in the order the subclass reads them from its bindings array: description,
     * etaLayout, etaText, image, label. Swapping two of the three TextView arguments would still
     * compile but would bind the wrong view to a field.
     */
    protected HomePageBlockEtaFullItemBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            android.widget.TextView description,
            android.widget.LinearLayout etaLayout,
            android.widget.TextView etaText,
            android.widget.ImageView image,
            android.widget.TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.etaLayout = etaLayout;
        this.etaText = etaText;
        this.image = image;
        this.label = label;
    }

    @androidx.annotation.NonNull
    public static HomePageBlockEtaFullItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, so every inflation with a parent shares one path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static HomePageBlockEtaFullItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // root may be null, and then inflation runs without a parent and attachToRoot is ignored.
        return ViewDataBinding.<HomePageBlockEtaFullItemBinding>inflateInternal(inflater, R.layout.home_page_block_eta_full_item, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static HomePageBlockEtaFullItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static HomePageBlockEtaFullItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // Inflates detached, the same as passing a null root with attachToRoot false.
        return ViewDataBinding.<HomePageBlockEtaFullItemBinding>inflateInternal(inflater, R.layout.home_page_block_eta_full_item, null, false, component);
    }

    public static HomePageBlockEtaFullItemBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomePageBlockEtaFullItemBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The cast holds only when view is the top of a home_page_block_eta_full_item tree.
        return (HomePageBlockEtaFullItemBinding)bind(component, view, R.layout.home_page_block_eta_full_item);
    }
}
