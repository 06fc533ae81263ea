/*
 * Holds the views of the activity_checkout layout and offers the ways to inflate or bind it.
 * ActivityCheckoutBindingImpl is the subclass that fills these fields from the view tree. After
 * storing the four views, the constructor gives some of them a second name: cardInput is the same
 * object as cardInputWidget, loadingView is progressLayout, and both payButton and submitButton
 * are confirmButton. Acting on either name changes the same view. The static methods send every
 * inflate and bind to R.layout.activity_checkout.
 */
package databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the activity_checkout layout (Stripe card setup): card input, confirm button, toolbar and progress overlay. The card and button code also reaches the same views as cardInput, payButton, submitButton and loadingView.
 */
@SuppressWarnings("unchecked")
public abstract class StripeBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final com.stripe.android.view.CardInputWidget cardInputWidget;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton confirmButton;
    @androidx.annotation.NonNull
    public final com.dravirel.module.databinding.ProgressLayoutBinding progressLayout;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    // the same views under the other names the code uses for them
    @androidx.annotation.NonNull
    public final com.stripe.android.view.CardInputWidget cardInput;
    @androidx.annotation.NonNull
    public final com.dravirel.module.databinding.ProgressLayoutBinding loadingView;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton payButton;
    /**
     * payButton and submitButton are one button, so enabling, hiding or setting a listener through
     * either name changes both.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton submitButton;

    /**
     * ActivityCheckoutBindingImpl passes 1 as _localFieldCount, along with the views cast from its
     * mapped slots.
     */
    protected StripeBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            com.stripe.android.view.CardInputWidget cardInputWidget,
            com.google.android.material.button.MaterialButton confirmButton,
            com.dravirel.module.databinding.ProgressLayoutBinding progressLayout,
            androidx.appcompat.widget.Toolbar toolbar) {
        // The base binding is set up before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardInputWidget = cardInputWidget;
        this.confirmButton = confirmButton;
        this.progressLayout = progressLayout;
        this.toolbar = toolbar;
        // The second names are taken from the same parameters as the first ones, and all are
        // final, so they always refer to the same views.
        this.cardInput = cardInputWidget;
        this.loadingView = progressLayout;
        this.payButton = confirmButton;
        this.submitButton = confirmButton;
    }

    @androidx.annotation.NonNull
    public static StripeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the tree is added to root; otherwise root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static StripeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // Inflates activity_checkout and builds the binding class registered for that layout.
        return ViewDataBinding.<StripeBinding>inflateInternal(inflater, R.layout.activity_checkout, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static StripeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, for callers such as an activity that set the root view
        // themselves.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static StripeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // A null parent with attachToRoot false leaves the root without parent layout parameters.
        return ViewDataBinding.<StripeBinding>inflateInternal(inflater, R.layout.activity_checkout, null, false, component);
    }

    public static StripeBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Binds a view tree that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StripeBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The cast assumes the view came from activity_checkout, because the binding is looked up
        // by that layout id.
        return (StripeBinding)bind(component, view, R.layout.activity_checkout);
    }
}
