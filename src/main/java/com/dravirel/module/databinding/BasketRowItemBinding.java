/*
 * Gives typed access to one basket row layout through final references to its eight views, among
 * them the icon, label, item counter and price text, each assigned once in the constructor. Static
 * inflate overloads lead to ViewDataBinding.inflateInternal with R.layout.basket_row_item, and
 * bind attaches to a view already inflated from that layout. No bindable variables are declared.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import uk.co.dranora.R;

public abstract class BasketRowItemBinding extends ViewDataBinding {

  public final TextView customizationsLabels;
  public final SimpleDraweeView icon;
  public final TextView itemCounterText;
  public final TextView label;
  public final RelativeLayout layout;
  public final View line;
  public final RelativeLayout priceBox;
  public final TextView priceText;

  /**
   * Each view is stored exactly as passed in, with no null check. _localFieldCount is forwarded to
   * ViewDataBinding unchanged.
   */
  public BasketRowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView customizationsLabels, SimpleDraweeView icon, TextView itemCounterText, TextView label,
      RelativeLayout layout, View line, RelativeLayout priceBox, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customizationsLabels = customizationsLabels;
    this.icon = icon;
    this.itemCounterText = itemCounterText;
    this.label = label;
    this.layout = layout;
    this.line = line;
    this.priceBox = priceBox;
    this.priceText = priceText;
  }

  @NonNull
  public static BasketRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the row's root element are not
    // applied.
    return inflate(inflater, null);
  }

  @NonNull
  public static BasketRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root. With false, root only supplies layout parameters,
    // which suits a row that a list adds to its parent itself.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static BasketRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates basket_row_item and returns the binding created for it, typed as
    // this class.
    return ViewDataBinding.<BasketRowItemBinding>inflateInternal(inflater, R.layout.basket_row_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BasketRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BasketRowItemBinding>inflateInternal(inflater, R.layout.basket_row_item, null, false, component);
  }

  public static BasketRowItemBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static BasketRowItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from basket_row_item, because the base bind selects
    // the binding by that layout ID.
    return (BasketRowItemBinding)bind(component, view, R.layout.basket_row_item);
  }
}
