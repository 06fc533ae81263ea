/*
 * Declares the typed handle for the fragment_edit_dravirel layout: 27 final view fields and a
 * bindable EditDravirelFragment callback. The concrete subclass passes in the views in a fixed
 * order from its bindings array and implements setCallback, and getCallback returns the value last
 * stored. The static inflate overloads call ViewDataBinding.inflateInternal with
 * R.layout.fragment_edit_dravirel. The bind overloads call ViewDataBinding.bind, and both use
 * DataBindingUtil's default component when the caller gives none. Callers reach the address
 * fields, map containers and buttons through these fields instead of looking views up themselves.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the fragment_edit_dravirel layout: the views its callers use and its callback variable.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentEditDravirelBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView additionalInfoLabel;
    /**
     * The address input fields below are EditText, so callers read their text directly. The
     * binding writes no value into any of them.
     */
    @androidx.annotation.NonNull
    public final android.widget.EditText addressOther;
    @androidx.annotation.NonNull
    public final android.widget.EditText areaField;
    @androidx.annotation.NonNull
    public final android.widget.TextView areaTitle;
    @androidx.annotation.NonNull
    public final android.widget.EditText buildingField;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout clPostalCode;
    @androidx.annotation.NonNull
    public final android.widget.ImageView closeButton;
    /**
     * FragmentEditDravirelBindingImpl sets no listener on this button, closeButton or updatePin,
     * so their clicks must be wired by the caller.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton deleteDravirelButton;
    @androidx.annotation.NonNull
    public final android.widget.EditText floorField;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout headerView;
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
    public final android.widget.FrameLayout mapLayout;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout mapParent;
    /**
     * Typed as a FrameLayout container. Whatever is shown inside it is added by the caller, not by
     * the binding.
     */
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout mapView;
    @androidx.annotation.NonNull
    public final android.widget.EditText moreInfoField;
    @androidx.annotation.NonNull
    public final android.widget.EditText postalCodeField;
    /**
     * The only view whose click listener FragmentEditDravirelBindingImpl sets, and it does so only
     * once a callback has been given.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton saveButton;
    @androidx.annotation.NonNull
    public final android.widget.ScrollView scrollView;
    @androidx.annotation.NonNull
    public final android.widget.EditText streetField;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout titleBar;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @androidx.annotation.NonNull
    public final android.widget.ImageView updatePin;
    @androidx.annotation.NonNull
    public final android.widget.EditText zoneField;
    // variables
    @androidx.databinding.Bindable
    protected com.dravirel.module.presentation.address.edit.EditDravirelFragment mCallback;

    /**
     * The parameter order must match the order in which FragmentEditDravirelBindingImpl passes
     * bindings[1] to bindings[27]. Swapping two parameters of the same widget type would compile
     * but give the wrong view to a field. _localFieldCount is the number of observable fields the
     * subclass tracks.
     */
    protected FragmentEditDravirelBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            android.widget.TextView additionalInfoLabel,
            android.widget.EditText addressOther,
            android.widget.EditText areaField,
            android.widget.TextView areaTitle,
            android.widget.EditText buildingField,
            android.widget.LinearLayout clPostalCode,
            android.widget.ImageView closeButton,
            com.google.android.material.button.MaterialButton deleteDravirelButton,
            android.widget.EditText floorField,
            android.widget.FrameLayout headerView,
            android.widget.ImageView imageViewHome,
            android.widget.ImageView imageViewOther,
            android.widget.ImageView imageViewWork,
            android.widget.LinearLayout layoutAddressTypes,
            android.widget.LinearLayout layoutMoreAddressInfo,
            android.widget.FrameLayout mapLayout,
            android.widget.FrameLayout mapParent,
            android.widget.FrameLayout mapView,
            android.widget.EditText moreInfoField,
            android.widget.EditText postalCodeField,
            com.google.android.material.button.MaterialButton saveButton,
            android.widget.ScrollView scrollView,
            android.widget.EditText streetField,
            android.widget.LinearLayout titleBar,
            androidx.appcompat.widget.Toolbar toolbar,
            android.widget.ImageView updatePin,
            android.widget.EditText zoneField) {
        // Stores every view in a final field, so each view reference is fixed for the life of the
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.additionalInfoLabel = additionalInfoLabel;
        this.addressOther = addressOther;
        this.areaField = areaField;
        this.areaTitle = areaTitle;
        this.buildingField = buildingField;
        this.clPostalCode = clPostalCode;
        this.closeButton = closeButton;
        this.deleteDravirelButton = deleteDravirelButton;
        this.floorField = floorField;
        this.headerView = headerView;
        this.imageViewHome = imageViewHome;
        this.imageViewOther = imageViewOther;
        this.imageViewWork = imageViewWork;
        this.layoutAddressTypes = layoutAddressTypes;
        this.layoutMoreAddressInfo = layoutMoreAddressInfo;
        this.mapLayout = mapLayout;
        this.mapParent = mapParent;
        this.mapView = mapView;
        this.moreInfoField = moreInfoField;
        this.postalCodeField = postalCodeField;
        this.saveButton = saveButton;
        this.scrollView = scrollView;
        this.streetField = streetField;
        this.titleBar = titleBar;
        this.toolbar = toolbar;
        this.updatePin = updatePin;
        this.zoneField = zoneField;
    }

    /**
     * In FragmentEditDravirelBindingImpl this marks bit 0x1, so the next pass rebuilds or clears
     * the save button listener.
     */
    public abstract void setCallback(@androidx.annotation.Nullable com.dravirel.module.presentation.address.edit.EditDravirelFragment callback);

    @androidx.annotation.Nullable
    public com.dravirel.module.presentation.address.edit.EditDravirelFragment getCallback() {
        return mCallback;
    }

    /**
     * Passes the caller's parent and attach choice through unchanged.
     */
    @androidx.annotation.NonNull
    public static FragmentEditDravirelBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentEditDravirelBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        return ViewDataBinding.<FragmentEditDravirelBinding>inflateInternal(inflater, R.layout.fragment_edit_dravirel, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to a
     * container.
     */
    @androidx.annotation.NonNull
    public static FragmentEditDravirelBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentEditDravirelBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        return ViewDataBinding.<FragmentEditDravirelBinding>inflateInternal(inflater, R.layout.fragment_edit_dravirel, null, false, component);
    }

    /**
     * The view must come from fragment_edit_dravirel, because the other overload casts the result
     * to this type.
     */
    public static FragmentEditDravirelBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditDravirelBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        return (FragmentEditDravirelBinding)bind(component, view, R.layout.fragment_edit_dravirel);
    }
}
