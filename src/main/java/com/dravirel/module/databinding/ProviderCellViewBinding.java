/*
 * Holds the twelve id-bearing views of the provider_cell_view layout as public final fields: text
 * views, image views, a RelativeLayout, a LinearLayout and a ScaleRatingBar. Static factories
 * either inflate the layout or attach to a view already inflated from it. Each non-deprecated
 * factory supplies DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin,
 * which calls ViewDataBinding. A concrete subclass locates the views and passes them to the
 * protected constructor.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the provider_cell_view layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class ProviderCellViewBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout closedStoreView;
    /**
     * Like closedStoreView, each field is set once in the constructor and annotated non-null for a
     * binding built from this layout.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView etaImageView;
    @androidx.annotation.NonNull
    public final android.widget.TextView etaLabel;
    @androidx.annotation.NonNull
    public final android.widget.ImageView favoriteStoreIcon;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout layoutRating;
    @androidx.annotation.NonNull
    public final android.widget.TextView providerNameTextView;
    /**
     * A ScaleRatingBar from the willy ratingbar library, kept as its concrete type so its rating
     * API is reachable without a cast.
     */
    @androidx.annotation.NonNull
    public final com.willy.ratingbar.ScaleRatingBar ratingBar;
    @androidx.annotation.NonNull
    public final android.widget.ImageView serviceImage;
    @androidx.annotation.NonNull
    public final android.widget.TextView storeTagsTextView;
    @androidx.annotation.NonNull
    public final android.widget.TextView textViewOpeningText;
    @androidx.annotation.NonNull
    public final android.widget.TextView textViewPreOrder;
    @androidx.annotation.NonNull
    public final android.widget.TextView textViewReviews;

    /**
     * Parameter order must match the order in which the subclass passes its mapped views. Two
     * same-typed parameters, such as the TextViews, could be swapped and still compile while
     * wiring the wrong views into the fields.
     */
    protected ProviderCellViewBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            android.widget.LinearLayout closedStoreView,
            android.widget.ImageView etaImageView,
            android.widget.TextView etaLabel,
            android.widget.ImageView favoriteStoreIcon,
            android.widget.RelativeLayout layoutRating,
            android.widget.TextView providerNameTextView,
            com.willy.ratingbar.ScaleRatingBar ratingBar,
            android.widget.ImageView serviceImage,
            android.widget.TextView storeTagsTextView,
            android.widget.TextView textViewOpeningText,
            android.widget.TextView textViewPreOrder,
            android.widget.TextView textViewReviews) {
        // The local field count is forwarded unchanged to ViewDataBinding, which uses it to size
        // its tracking of observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.closedStoreView = closedStoreView;
        this.etaImageView = etaImageView;
        this.etaLabel = etaLabel;
        this.favoriteStoreIcon = favoriteStoreIcon;
        this.layoutRating = layoutRating;
        this.providerNameTextView = providerNameTextView;
        this.ratingBar = ratingBar;
        this.serviceImage = serviceImage;
        this.storeTagsTextView = storeTagsTextView;
        this.textViewOpeningText = textViewOpeningText;
        this.textViewPreOrder = textViewPreOrder;
        this.textViewReviews = textViewReviews;
    }

    /**
     * When the parent is a RecyclerView, attachToRoot must be false, because the RecyclerView adds
     * item views itself. The parent still supplies layout parameters for the root.
     */
    @androidx.annotation.NonNull
    public static ProviderCellViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static ProviderCellViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // inflateInternal inflates R.layout.provider_cell_view and returns the binding tied to the
        // new root, typed by the explicit type argument.
        return ViewDataBinding.<ProviderCellViewBinding>inflateInternal(inflater, R.layout.provider_cell_view, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static ProviderCellViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Routes through the two-argument deprecated form, so the inflated tree gets no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ProviderCellViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // A null root and attachToRoot false leave the root without parent layout parameters, and
        // the caller must add it to a hierarchy.
        return ViewDataBinding.<ProviderCellViewBinding>inflateInternal(inflater, R.layout.provider_cell_view, null, false, component);
    }

    /**
     * Wraps a view already inflated from provider_cell_view instead of inflating a new tree.
     */
    public static ProviderCellViewBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProviderCellViewBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The layout id tells ViewDataBinding which binding class to create for the view. The cast
        // narrows its base-type result to this class.
        return (ProviderCellViewBinding)bind(component, view, R.layout.provider_cell_view);
    }
}
