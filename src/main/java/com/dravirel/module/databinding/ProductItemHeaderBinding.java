/*
 * Holds the three views of the product_item_header layout, the checkbox, description and label, as
 * final fields that a subclass fills through the constructor. Static methods either inflate the
 * layout or bind a view already inflated from it. The plain overloads touch DataBindingUtil's
 * default component and pass a null component to the deprecated ones, which call ViewDataBinding's
 * bind or inflateInternal with R.layout.product_item_header.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

public abstract class ProductItemHeaderBinding extends ViewDataBinding {

    public final CheckBox checkbox;

    public final TextView description;

    public final TextView label;

    /**
     * Stores each view after the base constructor, which takes the count of observable fields.
     */
    public ProductItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkbox
        , TextView description
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.description = description;
        this.label = label;
    }

    /**
     * Binds a view already inflated from product_item_header, with no binding component.
     */
    public static ProductItemHeaderBinding bind(View view) {
        // reading the mapper makes sure DataBindingUtil is initialised
        Object mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * root gives layout parameters; attachToRoot decides whether the new view is added to it.
     */
    public static ProductItemHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure DataBindingUtil is initialised
        Object mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ProductItemHeaderBinding bind(View view, Object component) {
        // The cast assumes the binding built for this view and layout id is of this class.
        return (ProductItemHeaderBinding)bind(component, view, R.layout.product_item_header);
    }

    @Deprecated
    public static ProductItemHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates and binds in one call.
        return ViewDataBinding.<ProductItemHeaderBinding>inflateInternal(inflater, R.layout.product_item_header, root, attachToRoot, component);
    }

    /**
     * With no parent, the view stays detached.
     */
    public static ProductItemHeaderBinding inflate(LayoutInflater inflater) {
        // reading the mapper makes sure DataBindingUtil is initialised
        Object mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ProductItemHeaderBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ProductItemHeaderBinding>inflateInternal(inflater, R.layout.product_item_header, null, false, component);
    }
}
