/*
 * Holds typed references to the views of the checkout screen layout, plus the binding of its
 * nested progress layout, so callers reach views through fields instead of looking them up. The
 * constructor only stores what a subclass passes in, in a fixed parameter order. The static
 * inflate and bind methods are the entry points. inflate creates R.layout.checkout_fragment, and
 * bind wraps a view that was already inflated from it. Each overload without a component argument
 * fills in DataBindingUtil.getDefaultComponent() and delegates to the overload that takes one.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.utils.view.MyListView;
import com.google.android.material.appbar.MaterialToolbar;

import uk.co.dranora.R;

public abstract class CheckoutFragmentBinding extends ViewDataBinding {
  public final TextView addWalletPaymentTv;

  public final RelativeLayout addressBar;

  public final TextView addressBarText;

  public final ImageView arrowRight;

  public final TextView billingInfoCompany;

  public final RelativeLayout billingInfoLayout;

  public final TextView billingInfoTitle;

  public final TextView billingInfoVat;

  public final LinearLayout bottomBar;

  public final EditText checkoutNotes;

  public final RelativeLayout checkoutNotesLayout;

  public final TextView checkoutNotesTitle;

  public final ImageButton closeButton;

  public final RelativeLayout confirmButton;

  public final ImageView deliveryAddressIcon;

  public final TextView deliveryLocationTitle;

  public final RelativeLayout deliverySchedule;

  public final RelativeLayout deliveryScheduleLayout;

  public final TextView deliveryScheduleTitle;

  public final TextView deliveryTimeText;

  public final TextView headerText;

  public final RelativeLayout headerView;

  public final ImageView imageViewDirection;

  public final RelativeLayout layoutDirections;

  public final RelativeLayout layoutStorePickup;

  public final RelativeLayout layoutStorePickupAddress;

  public final RelativeLayout mapLayout;

  public final RelativeLayout mapParent;

  public final RelativeLayout mapView;

  public final RelativeLayout nextButton;

  public final RelativeLayout paymentBar;

  public final ImageView paymentImage;

  public final TextView paymentText;

  public final TextView paymentTitle;

  public final ImageView pinIcon;

  public final MyListView predefinedNotesList;

  public final TextView priceInformation;

  /**
   * This is not a view but the binding object of the included progress layout. The subclass
   * invalidates, observes and executes it together with this binding.
   */
  public final ProgressLayoutBinding progressLayout;

  public final TextView promoCodeButton;

  public final RecyclerView recyclerViewBasket;

  /**
   * Holds the view from slot 0 of the bindings array, the layout's top-level RelativeLayout.
   */
  public final RelativeLayout root;

  public final NestedScrollView scrollView;

  public final TextView storeLocationTitle;

  public final TextView storePickupLocation;

  public final RelativeLayout summaryLayout;

  public final TextView summaryTitle;

  public final SwitchCompat switchStorePickup;

  public final ImageView timeImage;

  public final RecyclerView tipOptionsList;

  public final RelativeLayout tipsLayout;

  public final TextView title;

  public final TextView titleLayout;

  public final MaterialToolbar toolbar;

  public final TextView totalItems;

  public final TextView totalPrice;

  public final TextView totalText;

  /**
   * Each reference is stored as given, with no null checks. _localFieldCount tells ViewDataBinding
   * how many observable slots to reserve; the subclass passes 1, for progressLayout. Arguments are
   * matched by position, so a subclass must supply the views in exactly this order. If it does
   * not, a field ends up holding the wrong view.
   */
  public CheckoutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addWalletPaymentTv, RelativeLayout addressBar, TextView addressBarText,
      ImageView arrowRight, TextView billingInfoCompany, RelativeLayout billingInfoLayout,
      TextView billingInfoTitle, TextView billingInfoVat, LinearLayout bottomBar,
      EditText checkoutNotes, RelativeLayout checkoutNotesLayout, TextView checkoutNotesTitle,
      ImageButton closeButton, RelativeLayout confirmButton, ImageView deliveryAddressIcon,
      TextView deliveryLocationTitle, RelativeLayout deliverySchedule,
      RelativeLayout deliveryScheduleLayout, TextView deliveryScheduleTitle,
      TextView deliveryTimeText, TextView headerText, RelativeLayout headerView,
      ImageView imageViewDirection, RelativeLayout layoutDirections,
      RelativeLayout layoutStorePickup, RelativeLayout layoutStorePickupAddress,
      RelativeLayout mapLayout, RelativeLayout mapParent, RelativeLayout mapView,
      RelativeLayout nextButton, RelativeLayout paymentBar, ImageView paymentImage,
      TextView paymentText, TextView paymentTitle, ImageView pinIcon,
      MyListView predefinedNotesList, TextView priceInformation, ProgressLayoutBinding progressLayout,
      TextView promoCodeButton, RecyclerView recyclerViewBasket, RelativeLayout root,
      NestedScrollView scrollView, TextView storeLocationTitle, TextView storePickupLocation,
      RelativeLayout summaryLayout, TextView summaryTitle, SwitchCompat switchStorePickup,
      ImageView timeImage, RecyclerView tipOptionsList, RelativeLayout tipsLayout, TextView title,
      TextView titleLayout, MaterialToolbar toolbar, TextView totalItems, TextView totalPrice,
      TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addWalletPaymentTv = addWalletPaymentTv;
    this.addressBar = addressBar;
    this.addressBarText = addressBarText;
    this.arrowRight = arrowRight;
    this.billingInfoCompany = billingInfoCompany;
    this.billingInfoLayout = billingInfoLayout;
    this.billingInfoTitle = billingInfoTitle;
    this.billingInfoVat = billingInfoVat;
    this.bottomBar = bottomBar;
    this.checkoutNotes = checkoutNotes;
    this.checkoutNotesLayout = checkoutNotesLayout;
    this.checkoutNotesTitle = checkoutNotesTitle;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.deliveryAddressIcon = deliveryAddressIcon;
    this.deliveryLocationTitle = deliveryLocationTitle;
    this.deliverySchedule = deliverySchedule;
    this.deliveryScheduleLayout = deliveryScheduleLayout;
    this.deliveryScheduleTitle = deliveryScheduleTitle;
    this.deliveryTimeText = deliveryTimeText;
    this.headerText = headerText;
    this.headerView = headerView;
    this.imageViewDirection = imageViewDirection;
    this.layoutDirections = layoutDirections;
    this.layoutStorePickup = layoutStorePickup;
    this.layoutStorePickupAddress = layoutStorePickupAddress;
    this.mapLayout = mapLayout;
    this.mapParent = mapParent;
    this.mapView = mapView;
    this.nextButton = nextButton;
    this.paymentBar = paymentBar;
    this.paymentImage = paymentImage;
    this.paymentText = paymentText;
    this.paymentTitle = paymentTitle;
    this.pinIcon = pinIcon;
    this.predefinedNotesList = predefinedNotesList;
    this.priceInformation = priceInformation;
    this.progressLayout = progressLayout;
    this.promoCodeButton = promoCodeButton;
    this.recyclerViewBasket = recyclerViewBasket;
    this.root = root;
    this.scrollView = scrollView;
    this.storeLocationTitle = storeLocationTitle;
    this.storePickupLocation = storePickupLocation;
    this.summaryLayout = summaryLayout;
    this.summaryTitle = summaryTitle;
    this.switchStorePickup = switchStorePickup;
    this.timeImage = timeImage;
    this.tipOptionsList = tipOptionsList;
    this.tipsLayout = tipsLayout;
    this.title = title;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
    this.totalItems = totalItems;
    this.totalPrice = totalPrice;
    this.totalText = totalText;
  }

  @NonNull
  public static CheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout parameters declared on the layout's root element
    // are not applied to the returned view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @Deprecated
  @NonNull
  public static CheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object unused) {
    // Despite its name, unused is forwarded to inflateInternal as the binding component. A null
    // root with attachToRoot false means the view is created detached.
    return ViewDataBinding.<CheckoutFragmentBinding>inflateInternal(inflater, R.layout.checkout_fragment, null, false, unused);
  }

  @NonNull
  public static CheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters and the caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @Deprecated
  @NonNull
  public static CheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object unused) {
    // Forwards all four arguments to inflateInternal together with the checkout layout id.
    return ViewDataBinding.<CheckoutFragmentBinding>inflateInternal(inflater, R.layout.checkout_fragment, root, attachToRoot, unused);
  }

  @NonNull
  public static CheckoutFragmentBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from the checkout layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @Deprecated
  @NonNull
  public static CheckoutFragmentBinding bind(@NonNull View view, @Nullable Object unused) {
    // Delegates to ViewDataBinding.bind with the checkout layout id and casts the result to this
    // type. The unused argument is passed through as the binding component.
    return (CheckoutFragmentBinding)bind(unused, view, R.layout.checkout_fragment);
  }
}
