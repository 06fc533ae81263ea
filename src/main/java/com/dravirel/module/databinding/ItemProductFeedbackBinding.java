/*
 * Static factories for the item_product_feedback layout that inflate a new tree or wrap an
 * existing one, and expose its seven named child views as public final fields. Convenience
 * overloads add DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads,
 * which pass R.layout.item_product_feedback to inflateInternal or bind. The library creates the
 * subclass, and the subclass supplies the views through the protected constructor, in the order of
 * its parameters.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the item_product_feedback layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class ItemProductFeedbackBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageViewDislike;
    /**
     * Like imageViewDislike, it is assigned once in the constructor and cannot be replaced
     * afterwards.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageViewLike;
    /**
     * Typed as LinearLayout; callers may rely on that class without casting.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout likesLayout;
    /**
     * An EditText, so callers can read or edit the user-entered text through this reference.
     */
    @androidx.annotation.NonNull
    public final android.widget.EditText productComments;
    /**
     * A Fresco SimpleDraweeView; Fresco must be initialized before this layout is inflated.
     */
    @androidx.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView productImage;
    /**
     * Plain TextView that callers can fill with text.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView productLabel;
    /**
     * Rating bar class from the com.willy.ratingbar library.
     */
    @androidx.annotation.NonNull
    public final com.willy.ratingbar.ScaleRatingBar ratingView;

    /**
     * The views arrive after the three shared arguments, in the same order as the fields; a
     * subclass that swaps two views of the same type would wire them silently to the wrong fields.
     */
    protected ItemProductFeedbackBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            android.widget.ImageView imageViewDislike,
            android.widget.ImageView imageViewLike,
            android.widget.LinearLayout likesLayout,
            android.widget.EditText productComments,
            com.facebook.drawee.view.SimpleDraweeView productImage,
            android.widget.TextView productLabel,
            com.willy.ratingbar.ScaleRatingBar ratingView) {
        // The superclass must be constructed before the final view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewDislike = imageViewDislike;
        this.imageViewLike = imageViewLike;
        this.likesLayout = likesLayout;
        this.productComments = productComments;
        this.productImage = productImage;
        this.productLabel = productLabel;
        this.ratingView = ratingView;
    }

    @androidx.annotation.NonNull
    public static ItemProductFeedbackBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root and attachToRoot keep their usual LayoutInflater
        // meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static ItemProductFeedbackBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // Inflates item_product_feedback and returns the bound tree, with all seven view fields
        // already set.
        return ViewDataBinding.<ItemProductFeedbackBinding>inflateInternal(inflater, R.layout.item_product_feedback, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static ItemProductFeedbackBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // The result is detached; the caller chooses where to add it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ItemProductFeedbackBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // A null parent means the root's XML layout params are not applied.
        return ViewDataBinding.<ItemProductFeedbackBinding>inflateInternal(inflater, R.layout.item_product_feedback, null, false, component);
    }

    public static ItemProductFeedbackBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // view must already be the root of an item_product_feedback tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProductFeedbackBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The lookup is keyed by this layout id, which is why the cast to
        // ItemProductFeedbackBinding holds.
        return (ItemProductFeedbackBinding)bind(component, view, R.layout.item_product_feedback);
    }
}
