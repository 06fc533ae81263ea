/*
 * Holds the four views of the product_list_layout layout, a header, a RecyclerView, a title and a
 * subtitle, as final fields that a subclass fills through the constructor. Static methods inflate
 * the layout or bind a view already inflated from it. Each plain overload touches
 * DataBindingUtil's default component, then passes a null component to a deprecated overload. That
 * overload calls ViewDataBinding's bind or inflateInternal with R.layout.product_list_layout.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.dranora.R;

public abstract class ProductListLayoutBinding extends ViewDataBinding {

    public final RelativeLayout layoutHeader;

    public final RecyclerView recyclerView;

    public final TextView subTitle;

    public final TextView title;

    /**
     * Each view is stored once, after the base constructor. The field count sets how many
     * observables the base class tracks.
     */
    public ProductListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout layoutHeader
        , RecyclerView recyclerView
        , TextView subTitle
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutHeader = layoutHeader;
        this.recyclerView = recyclerView;
        this.subTitle = subTitle;
        this.title = title;
    }

    /**
     * Binds a view already inflated from product_list_layout, with no binding component.
     */
    public static ProductListLayoutBinding bind(View view) {
        // reading the mapper makes sure DataBindingUtil is initialised
        Object mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the view is not added to
     * it.
     */
    public static ProductListLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure DataBindingUtil is initialised
        Object mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ProductListLayoutBinding bind(View view, Object component) {
        // The cast assumes the binding built for this view is of this class.
        return (ProductListLayoutBinding)bind(component, view, R.layout.product_list_layout);
    }

    @Deprecated
    public static ProductListLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and builds its binding in one step.
        return ViewDataBinding.<ProductListLayoutBinding>inflateInternal(inflater, R.layout.product_list_layout, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the returned root is detached.
     */
    public static ProductListLayoutBinding inflate(LayoutInflater inflater) {
        // reading the mapper makes sure DataBindingUtil is initialised
        Object mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ProductListLayoutBinding inflate(LayoutInflater inflater, Object component) {
        // A null root and no attachment give a free-standing view and its binding.
        return ViewDataBinding.<ProductListLayoutBinding>inflateInternal(inflater, R.layout.product_list_layout, null, false, component);
    }
}
