/*
 * Holds direct references to the eleven views of the fragment_create_dravirel layout: a toolbar
 * and title, a location search field with a clear button, a results list and its container, a map
 * pin, my-location and map-switch images, an animation container and a next button. It also
 * declares one bindable variable, a CreateDravirelFragment callback. The static factories inflate
 * that layout or bind an existing tree, each ending in ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_create_dravirel, and the ones without a component use
 * DataBindingUtil.getDefaultComponent(). setCallback is abstract, so the concrete subclass decides
 * how a new callback is recorded, while getCallback only reads the protected field.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the fragment_create_dravirel layout: the views its callers use and its callback variable.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentCreateDravirelBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout animationLayout;
    @androidx.annotation.NonNull
    public final android.widget.ImageView clearSearch;
    @androidx.annotation.NonNull
    public final android.widget.ImageView mylocation;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton nextButton;
    @androidx.annotation.NonNull
    public final android.widget.ImageView pin;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout resultsLayout;
    @androidx.annotation.NonNull
    public final android.widget.EditText searchLocation;
    /**
     * A RecyclerView reference, so callers attach its adapter and layout manager through this
     * field.
     */
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView searchResultList;
    @androidx.annotation.NonNull
    public final android.widget.ImageView switchmap;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleLabel;
    /**
     * The androidx.appcompat Toolbar class, not android.widget.Toolbar, so it matches the
     * AppCompat action bar APIs.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    @androidx.databinding.Bindable
    protected com.dravirel.module.presentation.address.create.CreateDravirelFragment mCallback;

    /**
     * Stores all eleven located views in their final fields in parameter order; the subclass must
     * pass them in this same order, or views would land in the wrong fields.
     */
    protected FragmentCreateDravirelBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            android.widget.LinearLayout animationLayout,
            android.widget.ImageView clearSearch,
            android.widget.ImageView mylocation,
            com.google.android.material.button.MaterialButton nextButton,
            android.widget.ImageView pin,
            android.widget.LinearLayout resultsLayout,
            android.widget.EditText searchLocation,
            androidx.recyclerview.widget.RecyclerView searchResultList,
            android.widget.ImageView switchmap,
            android.widget.TextView titleLabel,
            androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationLayout = animationLayout;
        this.clearSearch = clearSearch;
        this.mylocation = mylocation;
        this.nextButton = nextButton;
        this.pin = pin;
        this.resultsLayout = resultsLayout;
        this.searchLocation = searchLocation;
        this.searchResultList = searchResultList;
        this.switchmap = switchmap;
        this.titleLabel = titleLabel;
        this.toolbar = toolbar;
    }

    /**
     * Abstract so the subclass can both store the value in mCallback and note that it changed;
     * null is accepted.
     */
    public abstract void setCallback(@androidx.annotation.Nullable com.dravirel.module.presentation.address.create.CreateDravirelFragment callback);

    /**
     * Returns null until setCallback has run, and afterwards the last value stored, which may
     * itself be null.
     */
    @androidx.annotation.Nullable
    public com.dravirel.module.presentation.address.create.CreateDravirelFragment getCallback() {
        return mCallback;
    }

    @androidx.annotation.NonNull
    public static FragmentCreateDravirelBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; with attachToRoot false the parent only lends
        // layout parameters and the root is returned unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentCreateDravirelBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // The fixed R.layout.fragment_create_dravirel id ties all these factories to this layout;
        // a non-null component replaces the default for this binding.
        return ViewDataBinding.<FragmentCreateDravirelBinding>inflateInternal(inflater, R.layout.fragment_create_dravirel, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static FragmentCreateDravirelBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Parentless variant: the root gets no container layout parameters until the caller adds
        // it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentCreateDravirelBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // Same inflation with a null parent and attachToRoot false, leaving placement of the root
        // to the caller.
        return ViewDataBinding.<FragmentCreateDravirelBinding>inflateInternal(inflater, R.layout.fragment_create_dravirel, null, false, component);
    }

    public static FragmentCreateDravirelBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // For a view tree inflated elsewhere; the layout id passed on lets the library create this
        // binding for it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCreateDravirelBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        return (FragmentCreateDravirelBinding)bind(component, view, R.layout.fragment_create_dravirel);
    }
}
