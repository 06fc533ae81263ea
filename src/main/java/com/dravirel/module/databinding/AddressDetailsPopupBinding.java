/*
 * Exposes the views of the address_details_popup layout as typed final fields: text fields,
 * labels, image views, layouts and a confirm button. The class declares no variables, so reading
 * and writing the fields is left to callers. Static factories inflate the layout or wrap an
 * existing tree. Each overload without a component forwards with DataBindingUtil's default
 * component, and all paths end in ViewDataBinding.inflateInternal or bind keyed by
 * R.layout.address_details_popup.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the address_details_popup layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class AddressDetailsPopupBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView additionalInfoLabel;
    /**
     * Fields typed as EditText hold whatever the user types; nothing in this class reads or writes
     * their text, so callers do so directly.
     */
    @androidx.annotation.NonNull
    public final android.widget.EditText addressOther;
    @androidx.annotation.NonNull
    public final android.widget.EditText buildingField;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPostalCode;
    /**
     * confirmButton is a plain Button; with no variables or listeners declared here, any click
     * handling must be attached by the caller.
     */
    @androidx.annotation.NonNull
    public final android.widget.Button confirmButton;
    @androidx.annotation.NonNull
    public final android.widget.EditText floorField;
    /**
     * The three ImageViews are independent references; this class ties none of them to another, so
     * any state shared between them belongs to the caller.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageViewHome;
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageViewOther;
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageViewWork;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layoutAddressTypes;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layoutMoreAddressInfo;
    @androidx.annotation.NonNull
    public final android.widget.EditText localityField;
    @androidx.annotation.NonNull
    public final android.widget.TextView localityTitle;
    @androidx.annotation.NonNull
    public final android.widget.EditText notesField;
    @androidx.annotation.NonNull
    public final android.widget.TextView postalCode;
    @androidx.annotation.NonNull
    public final android.widget.EditText postalCodeField;
    @androidx.annotation.NonNull
    public final android.widget.EditText streetField;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout titleLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    @androidx.annotation.NonNull
    public final android.widget.EditText zoneField;

    /**
     * Called by the concrete subclass with views it located. The many parameters of the same type,
     * such as the EditText ones, could be swapped without a compile error, leaving fields pointing
     * at the wrong views, so order must match exactly.
     */
    protected AddressDetailsPopupBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            android.widget.TextView additionalInfoLabel,
            android.widget.EditText addressOther,
            android.widget.EditText buildingField,
            androidx.constraintlayout.widget.ConstraintLayout clPostalCode,
            android.widget.Button confirmButton,
            android.widget.EditText floorField,
            android.widget.ImageView imageViewHome,
            android.widget.ImageView imageViewOther,
            android.widget.ImageView imageViewWork,
            android.widget.LinearLayout layoutAddressTypes,
            android.widget.LinearLayout layoutMoreAddressInfo,
            android.widget.EditText localityField,
            android.widget.TextView localityTitle,
            android.widget.EditText notesField,
            android.widget.TextView postalCode,
            android.widget.EditText postalCodeField,
            android.widget.EditText streetField,
            android.widget.RelativeLayout titleLayout,
            android.widget.TextView titleText,
            android.widget.EditText zoneField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.additionalInfoLabel = additionalInfoLabel;
        this.addressOther = addressOther;
        this.buildingField = buildingField;
        this.clPostalCode = clPostalCode;
        this.confirmButton = confirmButton;
        this.floorField = floorField;
        this.imageViewHome = imageViewHome;
        this.imageViewOther = imageViewOther;
        this.imageViewWork = imageViewWork;
        this.layoutAddressTypes = layoutAddressTypes;
        this.layoutMoreAddressInfo = layoutMoreAddressInfo;
        this.localityField = localityField;
        this.localityTitle = localityTitle;
        this.notesField = notesField;
        this.postalCode = postalCode;
        this.postalCodeField = postalCodeField;
        this.streetField = streetField;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
        this.zoneField = zoneField;
    }

    @androidx.annotation.NonNull
    public static AddressDetailsPopupBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and takes the four-argument path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static AddressDetailsPopupBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // attachToRoot decides whether the tree joins root or root only supplies layout
        // parameters.
        return ViewDataBinding.<AddressDetailsPopupBinding>inflateInternal(inflater, R.layout.address_details_popup, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static AddressDetailsPopupBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static AddressDetailsPopupBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // No parent, so the root gets no layout parameters until attached by the caller.
        return ViewDataBinding.<AddressDetailsPopupBinding>inflateInternal(inflater, R.layout.address_details_popup, null, false, component);
    }

    public static AddressDetailsPopupBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Wraps an already inflated address_details_popup tree rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddressDetailsPopupBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The cast holds only when view came from address_details_popup, since the layout id picks
        // the binding class.
        return (AddressDetailsPopupBinding)bind(component, view, R.layout.address_details_popup);
    }
}
