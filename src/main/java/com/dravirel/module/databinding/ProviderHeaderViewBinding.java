/*
 * Exposes the twelve named views of the provider_header_view layout as public final fields.
 * Callers get an instance in one of two ways: inflate builds the layout from
 * R.layout.provider_header_view through ViewDataBinding.inflateInternal, and bind wraps a view
 * tree that already exists. Overloads without a component argument forward to the ones that take
 * one, filling in DataBindingUtil.getDefaultComponent(). Every path therefore ends in
 * inflateInternal or the base bind call with this layout's ID. The fields are set once, in the
 * constructor, by a subclass that has already located the views.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the provider_header_view layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class ProviderHeaderViewBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView description;
    @androidx.annotation.NonNull
    public final android.widget.TextView distanceTextView;
    @androidx.annotation.NonNull
    public final android.widget.TextView etaLabel;
    @androidx.annotation.NonNull
    public final android.widget.ImageView favoriteBox;
    /**
     * Typed as a LinearLayout here, whereas the provider cell binding receives a RelativeLayout
     * under the same name.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layoutRating;
    @androidx.annotation.NonNull
    public final android.widget.TextView providerNameTextView;
    /**
     * The platform RatingBar, unlike the ScaleRatingBar the provider cell binding holds, so code
     * written against one binding's rating view does not carry over to the other.
     */
    @androidx.annotation.NonNull
    public final android.widget.RatingBar ratingBar;
    @androidx.annotation.NonNull
    public final android.widget.ImageView searchBox;
    @androidx.annotation.NonNull
    public final android.widget.ImageView serviceImage;
    @androidx.annotation.NonNull
    public final android.widget.TextView storeTagsTextView;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout textBox;
    @androidx.annotation.NonNull
    public final android.widget.TextView textViewReviews;

    /**
     * The view parameters follow the field declaration order, which is how the subclass's casts of
     * slots 1 to 12 line up with the fields. Passing two views of the same type in swapped order
     * would compile but assign the wrong views.
     */
    protected ProviderHeaderViewBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            android.widget.TextView description,
            android.widget.TextView distanceTextView,
            android.widget.TextView etaLabel,
            android.widget.ImageView favoriteBox,
            android.widget.LinearLayout layoutRating,
            android.widget.TextView providerNameTextView,
            android.widget.RatingBar ratingBar,
            android.widget.ImageView searchBox,
            android.widget.ImageView serviceImage,
            android.widget.TextView storeTagsTextView,
            android.widget.LinearLayout textBox,
            android.widget.TextView textViewReviews) {
        // The base class must be built first. _localFieldCount sizes its observer tracking, and
        // the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.distanceTextView = distanceTextView;
        this.etaLabel = etaLabel;
        this.favoriteBox = favoriteBox;
        this.layoutRating = layoutRating;
        this.providerNameTextView = providerNameTextView;
        this.ratingBar = ratingBar;
        this.searchBox = searchBox;
        this.serviceImage = serviceImage;
        this.storeTagsTextView = storeTagsTextView;
        this.textBox = textBox;
        this.textViewReviews = textViewReviews;
    }

    @androidx.annotation.NonNull
    public static ProviderHeaderViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the process-wide default component, which stays null unless the app has set one
        // through DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static ProviderHeaderViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // supplies the layout parameters for the new tree's top view.
        return ViewDataBinding.<ProviderHeaderViewBinding>inflateInternal(inflater, R.layout.provider_header_view, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static ProviderHeaderViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Same result as the parented form called with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ProviderHeaderViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // With a null parent and false, the layout's root attributes are not turned into layout
        // parameters. The caller supplies them when adding the view to a container.
        return ViewDataBinding.<ProviderHeaderViewBinding>inflateInternal(inflater, R.layout.provider_header_view, null, false, component);
    }

    public static ProviderHeaderViewBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Wraps a view tree that was inflated elsewhere instead of creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProviderHeaderViewBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The base bind is keyed by the layout ID. The cast expects the view to come from
        // provider_header_view.
        return (ProviderHeaderViewBinding)bind(component, view, R.layout.provider_header_view);
    }
}
