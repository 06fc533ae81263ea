/*
 * Gathers the 26 id-bearing views of the profile_fragment layout into public final fields. It also
 * offers static factories that inflate that layout or attach to a view already inflated from it.
 * The fields are plain view references: text views, linear layouts, a RecyclerView and a
 * SpeedDialView. No variables are bound to them, so callers set text, listeners and adapters on
 * them directly. Each non-deprecated factory supplies DataBindingUtil.getDefaultComponent() and
 * forwards to its deprecated twin, which calls ViewDataBinding.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the profile_fragment layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class ProfileFragmentBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout accountInfoLayout;
    /**
     * Like accountInfoLayout, each field below is assigned once in the constructor and annotated
     * non-null for a binding built from this layout.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout addressesLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView contact;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout contactUsLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView deactivate;
    @androidx.annotation.NonNull
    public final android.widget.TextView deleteAccount;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout faqCell;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout favoriteLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView language;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout notifyMeLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView orderHistory;
    @androidx.annotation.NonNull
    public final android.widget.TextView orders;
    /**
     * A RecyclerView shows nothing until the caller sets a layout manager and an adapter on it.
     * This binding sets neither.
     */
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView ordersRecyclerView;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout paymentsLayout;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout privacyCell;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout promoLayout;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout settingsLayout;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout shareAppLayout;
    /**
     * A SpeedDialView from the leinardi speeddial library, held as its concrete type so its own
     * API is reachable without a cast.
     */
    @androidx.annotation.NonNull
    public final com.leinardi.android.speeddial.SpeedDialView speedDial;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout termsCell;
    @androidx.annotation.NonNull
    public final android.widget.TextView textViewEmail;
    @androidx.annotation.NonNull
    public final android.widget.TextView textViewName;
    @androidx.annotation.NonNull
    public final android.widget.TextView viewAll;
    /**
     * A plain TextView. This binding has no variables, so any text shown here is written by the
     * caller.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView walletAmount;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout walletLayout;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout webViewsLayouts;

    /**
     * Parameter order must match the order in which the implementation casts its mapped slots,
     * from index 1 to 26. Swapping two parameters of the same type still compiles but wires the
     * wrong views into the fields.
     */
    protected ProfileFragmentBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            android.widget.LinearLayout accountInfoLayout,
            android.widget.LinearLayout addressesLayout,
            android.widget.TextView contact,
            android.widget.LinearLayout contactUsLayout,
            android.widget.TextView deactivate,
            android.widget.TextView deleteAccount,
            android.widget.LinearLayout faqCell,
            android.widget.LinearLayout favoriteLayout,
            android.widget.TextView language,
            android.widget.LinearLayout notifyMeLayout,
            android.widget.TextView orderHistory,
            android.widget.TextView orders,
            androidx.recyclerview.widget.RecyclerView ordersRecyclerView,
            android.widget.LinearLayout paymentsLayout,
            android.widget.LinearLayout privacyCell,
            android.widget.LinearLayout promoLayout,
            android.widget.LinearLayout settingsLayout,
            android.widget.LinearLayout shareAppLayout,
            com.leinardi.android.speeddial.SpeedDialView speedDial,
            android.widget.LinearLayout termsCell,
            android.widget.TextView textViewEmail,
            android.widget.TextView textViewName,
            android.widget.TextView viewAll,
            android.widget.TextView walletAmount,
            android.widget.LinearLayout walletLayout,
            android.widget.LinearLayout webViewsLayouts) {
        // _localFieldCount is forwarded untouched. The implementation passes 0 because the layout
        // has no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountInfoLayout = accountInfoLayout;
        this.addressesLayout = addressesLayout;
        this.contact = contact;
        this.contactUsLayout = contactUsLayout;
        this.deactivate = deactivate;
        this.deleteAccount = deleteAccount;
        this.faqCell = faqCell;
        this.favoriteLayout = favoriteLayout;
        this.language = language;
        this.notifyMeLayout = notifyMeLayout;
        this.orderHistory = orderHistory;
        this.orders = orders;
        this.ordersRecyclerView = ordersRecyclerView;
        this.paymentsLayout = paymentsLayout;
        this.privacyCell = privacyCell;
        this.promoLayout = promoLayout;
        this.settingsLayout = settingsLayout;
        this.shareAppLayout = shareAppLayout;
        this.speedDial = speedDial;
        this.termsCell = termsCell;
        this.textViewEmail = textViewEmail;
        this.textViewName = textViewName;
        this.viewAll = viewAll;
        this.walletAmount = walletAmount;
        this.walletLayout = walletLayout;
        this.webViewsLayouts = webViewsLayouts;
    }

    /**
     * With attachToRoot false, the parent only supplies layout parameters. With true, the tree is
     * also added to it. A null parent gives neither.
     */
    @androidx.annotation.NonNull
    public static ProfileFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static ProfileFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // inflateInternal inflates R.layout.profile_fragment and returns the binding attached to
        // the new root, typed through the explicit type argument.
        return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static ProfileFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Routes through the two-argument deprecated form, so no parent view is involved at all.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ProfileFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // Passes a null root and attachToRoot false, so the returned root view is detached and the
        // caller must add it to a hierarchy.
        return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, null, false, component);
    }

    /**
     * Wraps a view already inflated from profile_fragment instead of inflating a new tree.
     */
    public static ProfileFragmentBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileFragmentBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The layout id lets ViewDataBinding pick the binding class for the view. The cast narrows
        // its base-type result to this class.
        return (ProfileFragmentBinding)bind(component, view, R.layout.profile_fragment);
    }
}
