/*
 * Holds typed references to every view in the settings layout and provides static factories that
 * either inflate R.layout.fragment_settings or attach to a view tree already inflated from it. The
 * factories without a component argument first call DataBindingUtil.getDefaultComponent. They then
 * forward a null component to the deprecated overloads, which hand off to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. A concrete subclass
 * pulls the views out of the inflated tree and passes them to the constructor, and the final
 * fields keep them fixed for the life of the binding.
 */
package com.dravirel.module.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import uk.co.dranora.R;

/**
 * Declared abstract because the rebind lifecycle inherited from ViewDataBinding (executeBindings,
 * invalidateAll, hasPendingBindings, setVariable, onFieldChange) is left for a subclass to
 * implement.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView billingImage;
    @NonNull
    public final RelativeLayout billingView;
    @NonNull
    public final TextView birthdateField;
    @NonNull
    public final RelativeLayout businessInfo;
    @NonNull
    public final ImageView businessInfoImage;
    @NonNull
    public final RelativeLayout countryCell;
    @NonNull
    public final ImageView countryImage;
    @NonNull
    public final TextView countryText;
    @NonNull
    public final RelativeLayout deactivate;
    @NonNull
    public final RelativeLayout deleteAccount;
    @NonNull
    public final EditText emailField;
    @NonNull
    public final RelativeLayout faqCell;
    @NonNull
    public final ImageView faqImage;
    @NonNull
    public final TextView genderField;
    @NonNull
    public final RelativeLayout helpCell;
    @NonNull
    public final ImageView helpImage;
    @NonNull
    public final RelativeLayout language;
    @NonNull
    public final ImageView languageImage;
    @NonNull
    public final EditText nameField;
    @NonNull
    public final ImageView paymentImage;
    @NonNull
    public final RelativeLayout paymentsLayout;
    @NonNull
    public final ImageView personalImage;
    @NonNull
    public final RelativeLayout personalInfo;
    @NonNull
    public final LinearLayout personalInfoLayout;
    @NonNull
    public final EditText phoneNumberField;
    @NonNull
    public final RelativeLayout privacyCell;
    @NonNull
    public final ImageView privacyImage;
    /**
     * This field is distinct from the View passed as _root and from ViewDataBinding's own root
     * view. It holds the RelativeLayout the subclass supplies under this name.
     */
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final RelativeLayout termsCell;
    @NonNull
    public final ImageView termsImage;
    @NonNull
    public final TextView titleSettings;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final Button updateLocalUrlBtn;
    @NonNull
    public final TextInputEditText urlEditBox;
    @NonNull
    public final LinearLayout urlLocalLayout;
    @NonNull
    public final TextView version;

    /**
     * Parameters follow the alphabetical order of the field names, not the order of the views in
     * the layout, so a subclass must pass each view in exactly this position. Two arguments of the
     * same type, such as two RelativeLayouts or two ImageViews, can be swapped without a compile
     * error and would wire the wrong views. _localFieldCount is the number of observable fields
     * the base class tracks.
     */
    public FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView billingImage, RelativeLayout billingView, TextView birthdateField,
                                   RelativeLayout businessInfo, ImageView businessInfoImage, RelativeLayout countryCell,
                                   ImageView countryImage, TextView countryText, RelativeLayout deactivate,
                                   RelativeLayout deleteAccount, EditText emailField, RelativeLayout faqCell,
                                   ImageView faqImage, TextView genderField, RelativeLayout helpCell,
                                   ImageView helpImage, RelativeLayout language, ImageView languageImage,
                                   EditText nameField, ImageView paymentImage, RelativeLayout paymentsLayout,
                                   ImageView personalImage, RelativeLayout personalInfo,
                                   LinearLayout personalInfoLayout, EditText phoneNumberField,
                                   RelativeLayout privacyCell, ImageView privacyImage, RelativeLayout root,
                                   RelativeLayout termsCell, ImageView termsImage, TextView titleSettings,
                                   MaterialToolbar toolbar, Button updateLocalUrlBtn,
                                   TextInputEditText urlEditBox, LinearLayout urlLocalLayout,
                                   TextView version) {
        // Java requires the superclass call before the final fields can be assigned, and
        // ViewDataBinding records the root view and local field count here.
        super(_bindingComponent, _root, _localFieldCount);
        this.billingImage = billingImage;
        this.billingView = billingView;
        this.birthdateField = birthdateField;
        this.businessInfo = businessInfo;
        this.businessInfoImage = businessInfoImage;
        this.countryCell = countryCell;
        this.countryImage = countryImage;
        this.countryText = countryText;
        this.deactivate = deactivate;
        this.deleteAccount = deleteAccount;
        this.emailField = emailField;
        this.faqCell = faqCell;
        this.faqImage = faqImage;
        this.genderField = genderField;
        this.helpCell = helpCell;
        this.helpImage = helpImage;
        this.language = language;
        this.languageImage = languageImage;
        this.nameField = nameField;
        this.paymentImage = paymentImage;
        this.paymentsLayout = paymentsLayout;
        this.personalImage = personalImage;
        this.personalInfo = personalInfo;
        this.personalInfoLayout = personalInfoLayout;
        this.phoneNumberField = phoneNumberField;
        this.privacyCell = privacyCell;
        this.privacyImage = privacyImage;
        // The constructor parameter named root shadows the field, so the "this." prefix is what
        // makes the assignment reach the field.
        this.root = root;
        this.termsCell = termsCell;
        this.termsImage = termsImage;
        this.titleSettings = titleSettings;
        this.toolbar = toolbar;
        this.updateLocalUrlBtn = updateLocalUrlBtn;
        this.urlEditBox = urlEditBox;
        this.urlLocalLayout = urlLocalLayout;
        this.version = version;
    }

    /**
     * When attachToRoot is true the inflated layout is added to root. When it is false, root still
     * supplies LayoutParams for the layout's top element if root is not null.
     */
    @androidx.annotation.NonNull
    public static FragmentSettingsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
                                                  @androidx.annotation.Nullable android.view.ViewGroup root,
                                                  boolean attachToRoot) {
        // touches DataBindingUtil so its mapper is initialised
        androidx.databinding.DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Delegates with a null component, so no custom DataBindingComponent is supplied for this
        // inflation.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentSettingsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
                                                  @androidx.annotation.Nullable android.view.ViewGroup root,
                                                  boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The layout id is fixed here, so every inflate path always produces a binding for
        // fragment_settings, whatever the caller intended.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot,
                component);
    }

    /**
     * Inflates without a parent and without attaching, so the caller must add the returned root
     * view to a container itself.
     */
    @androidx.annotation.NonNull
    public static FragmentSettingsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // touches DataBindingUtil so its mapper is initialised
        androidx.databinding.DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentSettingsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
                                                  @androidx.annotation.Nullable Object component) {
        // With a null parent, attachToRoot has to be false, and LayoutInflater does not create
        // LayoutParams for the top element.
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
    }

    /**
     * Binds to a view that is already inflated instead of inflating a new one. The view is
     * expected to be the root of a fragment_settings tree.
     */
    public static FragmentSettingsBinding bind(@NonNull View view) {
        // touches DataBindingUtil so its mapper is initialised
        androidx.databinding.DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the fixed id R.layout.fragment_settings and casts the result to
        // this type.
        return (FragmentSettingsBinding) bind(component, view, R.layout.fragment_settings);
    }

}
