/*
 * Wraps the fragment_home_header_collapse layout as a typed holder of six views: a logo image, a
 * welcome text, two RadioButtons, a RadioGroup and a LinearLayout. It declares no bindable
 * variables, so callers use only the public view fields. Static factories inflate the layout or
 * attach to an existing tree; overloads without a component use DataBindingUtil's default one.
 * They then go through ViewDataBinding's inflateInternal or bind with the
 * fragment_home_header_collapse layout id.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the fragment_home_header_collapse layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentHomeHeaderCollapseBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.ImageView collapseLogo;
    @androidx.annotation.NonNull
    public final android.widget.TextView collapseWelcome;
    @androidx.annotation.NonNull
    public final android.widget.RadioButton delivery;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout orderProcess;
    @androidx.annotation.NonNull
    public final android.widget.RadioGroup orderProcessRg;
    @androidx.annotation.NonNull
    public final android.widget.RadioButton pickup;

    /**
     * Each of the six views is assigned once to a final field marked NonNull, so callers rely on a
     * subclass passing a real view for every argument, in the order declared.
     */
    protected FragmentHomeHeaderCollapseBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            android.widget.ImageView collapseLogo,
            android.widget.TextView collapseWelcome,
            android.widget.RadioButton delivery,
            android.widget.LinearLayout orderProcess,
            android.widget.RadioGroup orderProcessRg,
            android.widget.RadioButton pickup) {
        // The base class must be set up with the root and local field count before the view fields
        // are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.collapseLogo = collapseLogo;
        this.collapseWelcome = collapseWelcome;
        this.delivery = delivery;
        this.orderProcess = orderProcess;
        this.orderProcessRg = orderProcessRg;
        this.pickup = pickup;
    }

    @androidx.annotation.NonNull
    public static FragmentHomeHeaderCollapseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, then delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentHomeHeaderCollapseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // Inflates fragment_home_header_collapse with root supplying layout params, adding the
        // tree to root only when attachToRoot is true.
        return ViewDataBinding.<FragmentHomeHeaderCollapseBinding>inflateInternal(inflater, R.layout.fragment_home_header_collapse, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static FragmentHomeHeaderCollapseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentHomeHeaderCollapseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // With no parent, the inflated root has no container layout params until the caller
        // attaches it.
        return ViewDataBinding.<FragmentHomeHeaderCollapseBinding>inflateInternal(inflater, R.layout.fragment_home_header_collapse, null, false, component);
    }

    public static FragmentHomeHeaderCollapseBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeHeaderCollapseBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The cast assumes view is the root of a fragment_home_header_collapse tree.
        return (FragmentHomeHeaderCollapseBinding)bind(component, view, R.layout.fragment_home_header_collapse);
    }
}
