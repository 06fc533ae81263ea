/*
 * Declares typed references to the activity_final_grid views, plus a callback variable, and static
 * factories that either inflate that layout or wrap an existing tree. Each factory without a
 * component argument supplies DataBindingUtil's default component and forwards to an overload that
 * has one. Those overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind, keyed
 * by R.layout.activity_final_grid. The concrete subclass hands the located views to the protected
 * constructor and implements setCallback, while getCallback only reads the field that setter
 * writes.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the activity_final_grid layout: the views its callers use and its callback variable.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityFinalGridBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.ImageView arrow;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout containerBottom;
    @androidx.annotation.NonNull
    public final android.widget.TextView description;
    /**
     * Holds the binding of the included provider_header_view layout rather than a View, so callers
     * reach the header's views through that binding's own fields.
     */
    @androidx.annotation.NonNull
    public final com.dravirel.module.databinding.ProviderHeaderViewBinding header;
    @androidx.annotation.NonNull
    public final android.widget.TextView itemLabel;
    @androidx.annotation.NonNull
    public final androidx.viewpager.widget.ViewPager pager;
    @androidx.annotation.NonNull
    public final com.dravirel.module.utils.view.SlidingTabLayout slidingTabs;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton subcategoriesButton;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout titleBar;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout titleTextLayout;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbarLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView totalItems;
    @androidx.annotation.NonNull
    public final android.widget.TextView totalPrice;
    // variables
    @androidx.databinding.Bindable
    protected com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment mCallback;

    /**
     * Only the concrete subclass calls this, passing views it has already located in the inflated
     * tree. _localFieldCount goes to ViewDataBinding as the number of observable local fields it
     * tracks. Each view field is final and set once here, so the non-null annotations hold only as
     * long as the subclass passes real views.
     */
    protected ActivityFinalGridBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            android.widget.ImageView arrow,
            android.widget.LinearLayout containerBottom,
            android.widget.TextView description,
            com.dravirel.module.databinding.ProviderHeaderViewBinding header,
            android.widget.TextView itemLabel,
            androidx.viewpager.widget.ViewPager pager,
            com.dravirel.module.utils.view.SlidingTabLayout slidingTabs,
            com.google.android.material.button.MaterialButton subcategoriesButton,
            android.widget.LinearLayout titleBar,
            android.widget.TextView titleText,
            android.widget.LinearLayout titleTextLayout,
            androidx.appcompat.widget.Toolbar toolbarLayout,
            android.widget.TextView totalItems,
            android.widget.TextView totalPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.containerBottom = containerBottom;
        this.description = description;
        this.header = header;
        this.itemLabel = itemLabel;
        this.pager = pager;
        this.slidingTabs = slidingTabs;
        this.subcategoriesButton = subcategoriesButton;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.titleTextLayout = titleTextLayout;
        this.toolbarLayout = toolbarLayout;
        this.totalItems = totalItems;
        this.totalPrice = totalPrice;
    }

    /**
     * Abstract so the implementation can mark the variable dirty and schedule a rebind as well as
     * store it; null is accepted and simply stored.
     */
    public abstract void setCallback(@androidx.annotation.Nullable com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment callback);

    @androidx.annotation.Nullable
    public com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment getCallback() {
        // Returns the value last stored by setCallback, or null before any call.
        return mCallback;
    }

    @androidx.annotation.NonNull
    public static ActivityFinalGridBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component, then takes the four-argument path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static ActivityFinalGridBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // With attachToRoot false the parent only supplies layout parameters and the tree stays
        // detached; with true the tree is added to root, following LayoutInflater's rules.
        return ViewDataBinding.<ActivityFinalGridBinding>inflateInternal(inflater, R.layout.activity_final_grid, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static ActivityFinalGridBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout parameters from a container
        // until the caller adds it somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ActivityFinalGridBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        return ViewDataBinding.<ActivityFinalGridBinding>inflateInternal(inflater, R.layout.activity_final_grid, null, false, component);
    }

    public static ActivityFinalGridBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFinalGridBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The cast holds only when view was inflated from activity_final_grid, because the layout
        // id passed here decides which binding class is created.
        return (ActivityFinalGridBinding)bind(component, view, R.layout.activity_final_grid);
    }
}
