/*
 * Gives typed access to the basket screen layout through final references to its 21 views and two
 * bindable variables. The variables are a BasketFragment used by the click handler and a
 * ServicesModel. Getters read the m-prefixed fields directly, while the setters are abstract and
 * implemented by the concrete binding. Static inflate overloads all lead to
 * ViewDataBinding.inflateInternal with R.layout.basket_fragment, and the bind overloads attach to
 * a view already inflated from that layout.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravirel.module.presentation.cart.BasketFragment;
import com.dravirel.module.ui.components.ProductListView;
import com.dravirel.module.ui.model.ServicesModel;
import com.google.android.material.appbar.MaterialToolbar;

import uk.co.dranora.R;

public abstract class BasketFragmentBinding extends ViewDataBinding {

  /**
   * The concrete binding's gift-wrap click handler reads this field at click time; it stays null
   * until setCallback or setVariable supplies a fragment.
   */
  @Bindable
  public BasketFragment mCallback;
  /**
   * Written by setModel. The gift-wrap click takes its products from the callback fragment's own
   * getModel(), not from this field.
   */
  @Bindable
  public ServicesModel mModel;
  public final TextView addItems;
  public final ImageView arrowRight;
  public final ProductListView basket;
  public final ProductListView basketProducts;
  public final ProductListView basketToBeUpdated;
  public final RelativeLayout bottomBar;
  public final TextView bottomNote;
  public final RelativeLayout bottomTextLayout;
  public final TextView clearBasket;
  public final RelativeLayout emptyBasketWrapper;
  public final LinearLayout extras;
  /**
   * The one view whose click listener the concrete binding installs.
   */
  public final TextView giftWrapOption;
  public final View line;
  public final NestedScrollView scrollView;
  public final TextView suggestButton;
  public final TextView title;
  public final MaterialToolbar toolbar;
  public final TextView totalItems;
  public final TextView totalPrice;
  public final TextView totalText;
  public final TextView upperNote;

  /**
   * Views arrive already cast from the mapped bindings array in this parameter order.
   * _localFieldCount is the number of observable fields the concrete binding tracks.
   */
  public BasketFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addItems, ImageView arrowRight, ProductListView basket,
      ProductListView basketProducts, ProductListView basketToBeUpdated, RelativeLayout bottomBar,
      TextView bottomNote, RelativeLayout bottomTextLayout, TextView clearBasket,
      RelativeLayout emptyBasketWrapper, LinearLayout extras, TextView giftWrapOption, View line,
      NestedScrollView scrollView, TextView suggestButton, TextView title, MaterialToolbar toolbar,
      TextView totalItems, TextView totalPrice, TextView totalText, TextView upperNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addItems = addItems;
    this.arrowRight = arrowRight;
    this.basket = basket;
    this.basketProducts = basketProducts;
    this.basketToBeUpdated = basketToBeUpdated;
    this.bottomBar = bottomBar;
    this.bottomNote = bottomNote;
    this.bottomTextLayout = bottomTextLayout;
    this.clearBasket = clearBasket;
    this.emptyBasketWrapper = emptyBasketWrapper;
    this.extras = extras;
    this.giftWrapOption = giftWrapOption;
    this.line = line;
    this.scrollView = scrollView;
    this.suggestButton = suggestButton;
    this.title = title;
    this.toolbar = toolbar;
    this.totalItems = totalItems;
    this.totalPrice = totalPrice;
    this.totalText = totalText;
    this.upperNote = upperNote;
  }

  /**
   * The implementation stores the value in mCallback, which both getCallback and the click handler
   * read.
   */
  public abstract void setCallback(@Nullable BasketFragment callback);

  @Nullable
  public BasketFragment getCallback() {
    // Returns the last value stored, or null if no callback has been set.
    return mCallback;
  }

  /**
   * The implementation stores the value in mModel, which getModel returns.
   */
  public abstract void setModel(@Nullable ServicesModel model);

  @Nullable
  public ServicesModel getModel() {
    return mModel;
  }

  @NonNull
  public static BasketFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static BasketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static BasketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates basket_fragment and returns the binding created for it, typed as
    // this class.
    return ViewDataBinding.<BasketFragmentBinding>inflateInternal(inflater, R.layout.basket_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BasketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BasketFragmentBinding>inflateInternal(inflater, R.layout.basket_fragment, null, false, component);
  }

  public static BasketFragmentBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static BasketFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from basket_fragment, because the base bind chooses
    // the binding by that layout ID.
    return (BasketFragmentBinding)bind(component, view, R.layout.basket_fragment);
  }
}
