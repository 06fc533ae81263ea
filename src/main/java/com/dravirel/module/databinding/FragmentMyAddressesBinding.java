/*
 * Gives callers the four named views of the my addresses layout: an add button, a RecyclerView
 * list, a title layout and a toolbar. Instances come from the static inflate and bind methods,
 * which all end in ViewDataBinding helpers keyed on R.layout.fragment_my_addresses; the overloads
 * without a component fill in DataBindingUtil's default one. A subclass supplies the views through
 * the protected constructor, which stores each one once.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the fragment_my_addresses layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentMyAddressesBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton addNewAddress;
    /**
     * A RecyclerView needs an adapter and a layout manager before it shows any rows; this binding
     * sets neither.
     */
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView profileList;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout titleLayout;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Parameter order must match the subclass's casts; slots 1 to 4 land here in the order listed.
     */
    protected FragmentMyAddressesBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            com.google.android.material.button.MaterialButton addNewAddress,
            androidx.recyclerview.widget.RecyclerView profileList,
            android.widget.LinearLayout titleLayout,
            androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addNewAddress = addNewAddress;
        this.profileList = profileList;
        this.titleLayout = titleLayout;
        this.toolbar = toolbar;
    }

    @androidx.annotation.NonNull
    public static FragmentMyAddressesBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component, which is null unless
        // the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentMyAddressesBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // root supplies layout parameters, and attachToRoot decides whether the new view is also
        // added to it.
        return ViewDataBinding.<FragmentMyAddressesBinding>inflateInternal(inflater, R.layout.fragment_my_addresses, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static FragmentMyAddressesBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentMyAddressesBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // No parent and no attach, so the caller must place binding.getRoot() in a hierarchy
        // itself.
        return ViewDataBinding.<FragmentMyAddressesBinding>inflateInternal(inflater, R.layout.fragment_my_addresses, null, false, component);
    }

    public static FragmentMyAddressesBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // The view must have been inflated from fragment_my_addresses, since the result is cast to
        // this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyAddressesBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // Calls ViewDataBinding's static bind, matched by the (Object, View, int) argument list.
        return (FragmentMyAddressesBinding)bind(component, view, R.layout.fragment_my_addresses);
    }
}
