/*
 * Gives typed access to the banner details layout through final references to its sixteen views,
 * each assigned once in the constructor. Static factories either inflate
 * R.layout.banner_details_fragment or attach to a view already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal, and both bind overloads end in the base class
 * bind, each with that same layout ID. No bindable properties are declared, so the class exposes
 * views only.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.dravirel.module.ui.components.ProductListView;
import com.facebook.drawee.view.SimpleDraweeView;

import uk.co.dranora.R;

public abstract class BannerFragmentBinding extends ViewDataBinding {

  public final Button actionButton;
  public final ImageView arrowRight;
  public final ConstraintLayout bannerInfoLayout;
  public final RelativeLayout bottomTextLayout;
  public final RelativeLayout containerBottom;
  public final TextView description;
  public final SimpleDraweeView image;
  public final TextView itemLabel;
  /**
   * A ProductListView from the app's own components package; this class only holds the reference.
   */
  public final ProductListView products;
  public final NestedScrollView scroller;
  public final TextView subtitle;
  public final TextView title;
  public final TextView totalItems;
  public final TextView totalPrice;
  public final TextView totalText;
  public final TextView viewStoreButton;

  /**
   * _localFieldCount is the number of observable fields the concrete binding tracks. The views
   * arrive already cast from the array that mapBindings fills, and none of them is null-checked
   * here.
   */
  public BannerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageView arrowRight, ConstraintLayout bannerInfoLayout,
      RelativeLayout bottomTextLayout, RelativeLayout containerBottom, TextView description,
      SimpleDraweeView image, TextView itemLabel, ProductListView products,
      NestedScrollView scroller, TextView subtitle, TextView title, TextView totalItems,
      TextView totalPrice, TextView totalText, TextView viewStoreButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.arrowRight = arrowRight;
    this.bannerInfoLayout = bannerInfoLayout;
    this.bottomTextLayout = bottomTextLayout;
    this.containerBottom = containerBottom;
    this.description = description;
    this.image = image;
    this.itemLabel = itemLabel;
    this.products = products;
    this.scroller = scroller;
    this.subtitle = subtitle;
    this.title = title;
    this.totalItems = totalItems;
    this.totalPrice = totalPrice;
    this.totalText = totalText;
    this.viewStoreButton = viewStoreButton;
  }

  @NonNull
  public static BannerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null picks the two-argument inflate(LayoutInflater, Object), which inflates with no
    // parent and does not attach the view.
    return inflate(inflater, null);
  }

  @NonNull
  public static BannerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the new view is added to root. With false, root
    // only supplies the layout parameters for the inflated root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static BannerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding created for it, typed
    // as this class.
    return ViewDataBinding.<BannerFragmentBinding>inflateInternal(inflater, R.layout.banner_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BannerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BannerFragmentBinding>inflateInternal(inflater, R.layout.banner_details_fragment, null, false, component);
  }

  public static BannerFragmentBinding bind(@NonNull View view) {
    // Attaches to a view that is already inflated, with no binding component.
    return bind(view, null);
  }

  @Deprecated
  public static BannerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from banner_details_fragment, because the
    // base bind resolves the binding class by that layout ID.
    return (BannerFragmentBinding)bind(component, view, R.layout.banner_details_fragment);
  }
}
