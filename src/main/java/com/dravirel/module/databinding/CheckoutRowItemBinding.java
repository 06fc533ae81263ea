/*
 * Holds typed references to the views of one checkout row layout, stored once by the constructor
 * and read through public final fields. The static inflate overloads create
 * R.layout.checkout_row_item, and bind wraps a view already inflated from it. Each overload
 * without a component argument supplies DataBindingUtil.getDefaultComponent() and delegates to the
 * one that takes it.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import uk.co.dranora.R;

public abstract class CheckoutRowItemBinding extends ViewDataBinding {
  public final TextView customizationsLabels;

  public final SimpleDraweeView icon;

  public final TextView itemCounterText;

  public final TextView label;

  public final RelativeLayout layout;

  public final View line;

  public final RelativeLayout priceBox;

  public final TextView priceText;

  public final TextView specialNote;

  /**
   * Subclasses must pass the views in this parameter order, because each argument is stored as
   * given into the field of the same position. _localFieldCount goes to ViewDataBinding to size
   * its observer slots.
   */
  public CheckoutRowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView customizationsLabels, SimpleDraweeView icon, TextView itemCounterText, TextView label,
      RelativeLayout layout, View line, RelativeLayout priceBox, TextView priceText,
      TextView specialNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customizationsLabels = customizationsLabels;
    this.icon = icon;
    this.itemCounterText = itemCounterText;
    this.label = label;
    this.layout = layout;
    this.line = line;
    this.priceBox = priceBox;
    this.priceText = priceText;
    this.specialNote = specialNote;
  }

  @NonNull
  public static CheckoutRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @Deprecated
  @NonNull
  public static CheckoutRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object unused) {
    // unused is forwarded as the binding component. With no parent, the layout parameters declared
    // on the row's root element are not applied.
    return ViewDataBinding.<CheckoutRowItemBinding>inflateInternal(inflater, R.layout.checkout_row_item, null, false, unused);
  }

  @NonNull
  public static CheckoutRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false keeps the row's declared layout parameters without
    // adding the row to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @Deprecated
  @NonNull
  public static CheckoutRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object unused) {
    return ViewDataBinding.<CheckoutRowItemBinding>inflateInternal(inflater, R.layout.checkout_row_item, root, attachToRoot, unused);
  }

  @NonNull
  public static CheckoutRowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @Deprecated
  @NonNull
  public static CheckoutRowItemBinding bind(@NonNull View view, @Nullable Object unused) {
    // Casts the result of ViewDataBinding.bind for R.layout.checkout_row_item. The unused argument
    // is passed through as the binding component.
    return (CheckoutRowItemBinding)bind(unused, view, R.layout.checkout_row_item);
  }
}
