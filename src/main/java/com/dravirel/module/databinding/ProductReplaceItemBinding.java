/*
 * Holds the four views of the product_replace_item layout, a ConstraintLayout, a divider view, a
 * RelativeLayout and a TextView, as final fields that a subclass fills through the constructor.
 * Static methods either inflate the layout or bind a view already inflated from it. The plain
 * overloads touch DataBindingUtil's default component and pass a null component on to deprecated
 * overloads. Those overloads call ViewDataBinding's bind or inflateInternal with
 * R.layout.product_replace_item.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

public abstract class ProductReplaceItemBinding extends ViewDataBinding {

    public final ConstraintLayout layout;

    public final View line;

    public final RelativeLayout replace;

    public final TextView text;

    /**
     * Stores each view after the base constructor. line is typed as a plain View, so any view type
     * fits there.
     */
    public ProductReplaceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout layout
        , View line
        , RelativeLayout replace
        , TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.line = line;
        this.replace = replace;
        this.text = text;
    }

    /**
     * Binds a view already inflated from product_replace_item, with no binding component.
     */
    public static ProductReplaceItemBinding bind(View view) {
        // reading the mapper makes sure DataBindingUtil is initialised
        Object mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * root supplies layout parameters. attachToRoot true also adds the inflated view to it.
     */
    public static ProductReplaceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure DataBindingUtil is initialised
        Object mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ProductReplaceItemBinding bind(View view, Object component) {
        // The cast assumes the binding built for this view and layout id belongs to this class.
        return (ProductReplaceItemBinding)bind(component, view, R.layout.product_replace_item);
    }

    @Deprecated
    public static ProductReplaceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflation and binding happen together in inflateInternal, which passes the component
        // through unchanged.
        return ViewDataBinding.<ProductReplaceItemBinding>inflateInternal(inflater, R.layout.product_replace_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the view is detached and gets no parent layout parameters.
     */
    public static ProductReplaceItemBinding inflate(LayoutInflater inflater) {
        // reading the mapper makes sure DataBindingUtil is initialised
        Object mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ProductReplaceItemBinding inflate(LayoutInflater inflater, Object component) {
        // A null root and attachToRoot false give a detached view together with its binding.
        return ViewDataBinding.<ProductReplaceItemBinding>inflateInternal(inflater, R.layout.product_replace_item, null, false, component);
    }
}
