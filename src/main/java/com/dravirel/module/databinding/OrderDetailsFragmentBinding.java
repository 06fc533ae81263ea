/*
 * Typed access to the order_details_fragment layout: 62 public view fields plus the usual inflate
 * and bind entry points, with no bindable variables. A subclass constructor locates each view,
 * casts it and passes it to the protected constructor, which stores it in a final field. After
 * construction, callers read views straight off the binding, such as binding.toolbar, without
 * findViewById. Inflate and bind overloads forward with R.layout.order_details_fragment, the
 * shorter ones adding the default component. Nothing here sets text, images or listeners.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the order_details_fragment layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class OrderDetailsFragmentBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView barcodeText;
    /**
     * cancelDate, cancelImage and cancelLayout form a cancel group of three, smaller than the
     * five-view groups below. cancelReasonLayout and cancelReasonText are a separate pair.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView cancelDate;
    @androidx.annotation.NonNull
    public final android.widget.ImageView cancelImage;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout cancelLayout;
    /**
     * One of three MaterialButton fields, with referButton and repeatOrder. Being MaterialButtons,
     * they accept Material calls such as setIconResource that a plain Button lacks.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton cancelOrderButton;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout cancelReasonLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView cancelReasonText;
    /**
     * closeButton is typed ImageView despite its name, so only View-level click handling applies
     * to it, not Button methods.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView closeButton;
    /**
     * confirmed, deliver, pickup and return each bring the same five views in the same order: a
     * date TextView, an elapsed TextView, an ImageView, a LinearLayout and a text TextView. Code
     * that fills one group can be reused for the others by passing these five.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView confirmedDate;
    @androidx.annotation.NonNull
    public final android.widget.TextView confirmedElapsed;
    @androidx.annotation.NonNull
    public final android.widget.ImageView confirmedImage;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout confirmedLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView confirmedText;
    @androidx.annotation.NonNull
    public final android.widget.TextView deliverDate;
    @androidx.annotation.NonNull
    public final android.widget.TextView deliverElapsed;
    @androidx.annotation.NonNull
    public final android.widget.ImageView deliverImage;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout deliverLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView deliverText;
    /**
     * driverImage is typed SimpleDraweeView rather than ImageView, so image requests on it go
     * through that class's own API. driverName and driverSection complete the driver group.
     */
    @androidx.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView driverImage;
    @androidx.annotation.NonNull
    public final android.widget.TextView driverName;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout driverSection;
    @androidx.annotation.NonNull
    public final android.widget.TextView eta;
    @androidx.annotation.NonNull
    public final android.widget.TextView etaLabel;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout etaLayout;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout feedbackLayout;
    /**
     * headerView, mapLayout, mapParent and mapView are all plain FrameLayouts. None is typed as a
     * map widget, so only FrameLayout methods are available on them through these fields.
     */
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout headerView;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layoutDirections;
    /**
     * layoutStorePickup and layoutStoreSchedules put the layout prefix first, unlike the Layout
     * suffix on most container fields; references must use the names as spelled.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layoutStorePickup;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layoutStoreSchedules;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout mapLayout;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout mapParent;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout mapView;
    @androidx.annotation.NonNull
    public final android.widget.TextView newOrderDate;
    /**
     * newOrderImg uses the Img suffix where the other status groups use Image.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView newOrderImg;
    @androidx.annotation.NonNull
    public final android.widget.TextView newOrderText;
    /**
     * notesLayout and notesText share the notes prefix: a LinearLayout and a TextView, like the
     * cancelReason pair.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout notesLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView notesText;
    /**
     * orderDetailRecyclerView and recyclerView are two separate lists. Each needs its own adapter
     * and layout manager, since RecyclerView rejects a layout manager already attached to another
     * one.
     */
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView orderDetailRecyclerView;
    @androidx.annotation.NonNull
    public final android.widget.TextView pickupDate;
    @androidx.annotation.NonNull
    public final android.widget.TextView pickupElapsed;
    @androidx.annotation.NonNull
    public final android.widget.ImageView pickupImage;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout pickupLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView pickupText;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * referButton sits beside referLayout as a button and container pair sharing the refer prefix.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton referButton;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout referLayout;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton repeatOrder;
    @androidx.annotation.NonNull
    public final android.widget.TextView returnDate;
    @androidx.annotation.NonNull
    public final android.widget.TextView returnElapsed;
    @androidx.annotation.NonNull
    public final android.widget.ImageView returnImage;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout returnLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView returnText;
    /**
     * scrollView is a NestedScrollView, so it takes part in nested scrolling with children that
     * support it.
     */
    @androidx.annotation.NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @androidx.annotation.NonNull
    public final android.widget.TextView serialNumberText;
    /**
     * speedDial is typed SpeedDialView from the speeddial library, so its menu actions are reached
     * through that class, not through a plain View.
     */
    @androidx.annotation.NonNull
    public final com.leinardi.android.speeddial.SpeedDialView speedDial;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout statusLayout;
    /**
     * storeLocationTitle, storePickupLocation and storeSchedules are TextViews. storeSchedules
     * differs from layoutStoreSchedules only in type and prefix, so the two are easy to mix up.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView storeLocationTitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView storePickupLocation;
    @androidx.annotation.NonNull
    public final android.widget.TextView storeSchedules;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    /**
     * toolbar is an AppCompat Toolbar, the type AppCompatActivity.setSupportActionBar accepts.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * voucherView is a LinearLayout like the status containers, despite the View suffix.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout voucherView;

    /**
     * Parameters follow the fields in alphabetical order by name. Many share a type such as
     * TextView or LinearLayout, so two swapped arguments still compile and leave fields pointing
     * at the wrong views.
     */
    protected OrderDetailsFragmentBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            android.widget.TextView barcodeText,
            android.widget.TextView cancelDate,
            android.widget.ImageView cancelImage,
            android.widget.LinearLayout cancelLayout,
            com.google.android.material.button.MaterialButton cancelOrderButton,
            android.widget.LinearLayout cancelReasonLayout,
            android.widget.TextView cancelReasonText,
            android.widget.ImageView closeButton,
            android.widget.TextView confirmedDate,
            android.widget.TextView confirmedElapsed,
            android.widget.ImageView confirmedImage,
            android.widget.LinearLayout confirmedLayout,
            android.widget.TextView confirmedText,
            android.widget.TextView deliverDate,
            android.widget.TextView deliverElapsed,
            android.widget.ImageView deliverImage,
            android.widget.LinearLayout deliverLayout,
            android.widget.TextView deliverText,
            com.facebook.drawee.view.SimpleDraweeView driverImage,
            android.widget.TextView driverName,
            android.widget.LinearLayout driverSection,
            android.widget.TextView eta,
            android.widget.TextView etaLabel,
            android.widget.LinearLayout etaLayout,
            android.widget.LinearLayout feedbackLayout,
            android.widget.FrameLayout headerView,
            android.widget.LinearLayout layoutDirections,
            android.widget.LinearLayout layoutStorePickup,
            android.widget.LinearLayout layoutStoreSchedules,
            android.widget.FrameLayout mapLayout,
            android.widget.FrameLayout mapParent,
            android.widget.FrameLayout mapView,
            android.widget.TextView newOrderDate,
            android.widget.ImageView newOrderImg,
            android.widget.TextView newOrderText,
            android.widget.LinearLayout notesLayout,
            android.widget.TextView notesText,
            androidx.recyclerview.widget.RecyclerView orderDetailRecyclerView,
            android.widget.TextView pickupDate,
            android.widget.TextView pickupElapsed,
            android.widget.ImageView pickupImage,
            android.widget.LinearLayout pickupLayout,
            android.widget.TextView pickupText,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            com.google.android.material.button.MaterialButton referButton,
            android.widget.LinearLayout referLayout,
            com.google.android.material.button.MaterialButton repeatOrder,
            android.widget.TextView returnDate,
            android.widget.TextView returnElapsed,
            android.widget.ImageView returnImage,
            android.widget.LinearLayout returnLayout,
            android.widget.TextView returnText,
            androidx.core.widget.NestedScrollView scrollView,
            android.widget.TextView serialNumberText,
            com.leinardi.android.speeddial.SpeedDialView speedDial,
            android.widget.LinearLayout statusLayout,
            android.widget.TextView storeLocationTitle,
            android.widget.TextView storePickupLocation,
            android.widget.TextView storeSchedules,
            android.widget.TextView titleText,
            androidx.appcompat.widget.Toolbar toolbar,
            android.widget.LinearLayout voucherView) {
        // Each of the 62 fields is assigned once here. Being final, none can be changed later, so
        // a view swapped into the tree at run time is not tracked by this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.barcodeText = barcodeText;
        this.cancelDate = cancelDate;
        this.cancelImage = cancelImage;
        this.cancelLayout = cancelLayout;
        this.cancelOrderButton = cancelOrderButton;
        this.cancelReasonLayout = cancelReasonLayout;
        this.cancelReasonText = cancelReasonText;
        this.closeButton = closeButton;
        this.confirmedDate = confirmedDate;
        this.confirmedElapsed = confirmedElapsed;
        this.confirmedImage = confirmedImage;
        this.confirmedLayout = confirmedLayout;
        this.confirmedText = confirmedText;
        this.deliverDate = deliverDate;
        this.deliverElapsed = deliverElapsed;
        this.deliverImage = deliverImage;
        this.deliverLayout = deliverLayout;
        this.deliverText = deliverText;
        this.driverImage = driverImage;
        this.driverName = driverName;
        this.driverSection = driverSection;
        this.eta = eta;
        this.etaLabel = etaLabel;
        this.etaLayout = etaLayout;
        this.feedbackLayout = feedbackLayout;
        this.headerView = headerView;
        this.layoutDirections = layoutDirections;
        this.layoutStorePickup = layoutStorePickup;
        this.layoutStoreSchedules = layoutStoreSchedules;
        this.mapLayout = mapLayout;
        this.mapParent = mapParent;
        this.mapView = mapView;
        this.newOrderDate = newOrderDate;
        this.newOrderImg = newOrderImg;
        this.newOrderText = newOrderText;
        this.notesLayout = notesLayout;
        this.notesText = notesText;
        this.orderDetailRecyclerView = orderDetailRecyclerView;
        this.pickupDate = pickupDate;
        this.pickupElapsed = pickupElapsed;
        this.pickupImage = pickupImage;
        this.pickupLayout = pickupLayout;
        this.pickupText = pickupText;
        this.recyclerView = recyclerView;
        this.referButton = referButton;
        this.referLayout = referLayout;
        this.repeatOrder = repeatOrder;
        this.returnDate = returnDate;
        this.returnElapsed = returnElapsed;
        this.returnImage = returnImage;
        this.returnLayout = returnLayout;
        this.returnText = returnText;
        this.scrollView = scrollView;
        this.serialNumberText = serialNumberText;
        this.speedDial = speedDial;
        this.statusLayout = statusLayout;
        this.storeLocationTitle = storeLocationTitle;
        this.storePickupLocation = storePickupLocation;
        this.storeSchedules = storeSchedules;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.voucherView = voucherView;
    }

    @androidx.annotation.NonNull
    public static OrderDetailsFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, null unless the app called
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static OrderDetailsFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // With attachToRoot false, root only supplies layout params and the caller adds getRoot()
        // later; with true, the tree is added to root at once.
        return ViewDataBinding.<OrderDetailsFragmentBinding>inflateInternal(inflater, R.layout.order_details_fragment, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static OrderDetailsFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so the layout's root layout params are not applied until the view is
        // added somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static OrderDetailsFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // Passes a null parent and attachToRoot false, the detached case of the four-argument
        // overload.
        return ViewDataBinding.<OrderDetailsFragmentBinding>inflateInternal(inflater, R.layout.order_details_fragment, null, false, component);
    }

    public static OrderDetailsFragmentBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // For a tree already inflated from order_details_fragment by other means, such as
        // setContentView.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderDetailsFragmentBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The inherited bind looks up the binding for the given layout id, and the cast narrows it
        // to this type.
        return (OrderDetailsFragmentBinding)bind(component, view, R.layout.order_details_fragment);
    }
}
