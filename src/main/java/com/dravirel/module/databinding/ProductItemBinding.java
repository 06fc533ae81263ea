/*
 * Holds the twelve views of the product_item layout as final public fields, which a subclass fills
 * through the constructor. It offers static ways to get the binding, either by inflating the
 * layout or by binding a view that is already inflated. The plain overloads touch
 * DataBindingUtil's default component, then pass a null component to the deprecated overloads.
 * Those do the work through ViewDataBinding's bind or inflateInternal with R.layout.product_item.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

public abstract class ProductItemBinding extends ViewDataBinding {

    public final android.widget.LinearLayout addRemove;

    public final android.widget.CheckBox checkbox;

    public final android.widget.TextView itemCounterText;

    public final androidx.constraintlayout.widget.ConstraintLayout layout;

    public final View line;

    public final android.widget.ImageView minusImage;

    public final android.widget.ImageView plusImage;

    public final android.widget.TextView price;

    public final android.widget.RelativeLayout quantityLayout;

    public final android.widget.TextView quantityTxt;

    public final android.widget.RelativeLayout quickAddText;

    public final android.widget.RadioButton radioButton;

    /**
     * Each field is set once, after the base constructor runs, so a binding's views never change.
     * _localFieldCount tells ViewDataBinding how many observable slots to keep.
     */
    public ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout addRemove
        , android.widget.CheckBox checkbox
        , android.widget.TextView itemCounterText
        , androidx.constraintlayout.widget.ConstraintLayout layout
        , View line
        , android.widget.ImageView minusImage
        , android.widget.ImageView plusImage
        , android.widget.TextView price
        , android.widget.RelativeLayout quantityLayout
        , android.widget.TextView quantityTxt
        , android.widget.RelativeLayout quickAddText
        , android.widget.RadioButton radioButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addRemove = addRemove;
        this.checkbox = checkbox;
        this.itemCounterText = itemCounterText;
        this.layout = layout;
        this.line = line;
        this.minusImage = minusImage;
        this.plusImage = plusImage;
        this.price = price;
        this.quantityLayout = quantityLayout;
        this.quantityTxt = quantityTxt;
        this.quickAddText = quickAddText;
        this.radioButton = radioButton;
    }

    /**
     * For a view already inflated from product_item, with no binding component.
     */
    public static ProductItemBinding bind(View view) {
        // reading the mapper makes sure DataBindingUtil is initialised
        Object mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * With attachToRoot true, the inflated view is added to root. With false, root only supplies
     * layout parameters.
     */
    public static ProductItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure DataBindingUtil is initialised
        Object mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ProductItemBinding bind(View view, Object component) {
        // The base bind builds the binding for the given view and layout id. The cast assumes the
        // result belongs to this class.
        return (ProductItemBinding)bind(component, view, R.layout.product_item);
    }

    @Deprecated
    public static ProductItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates product_item and builds its binding in one step, passing the
        // component through unchanged.
        return ViewDataBinding.<ProductItemBinding>inflateInternal(inflater, R.layout.product_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the view is not attached and has no parent to take layout
     * parameters from.
     */
    public static ProductItemBinding inflate(LayoutInflater inflater) {
        // reading the mapper makes sure DataBindingUtil is initialised
        Object mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ProductItemBinding inflate(LayoutInflater inflater, Object component) {
        // A null root with attachToRoot false gives a detached view whose binding is returned at
        // once.
        return ViewDataBinding.<ProductItemBinding>inflateInternal(inflater, R.layout.product_item, null, false, component);
    }
}
