/*
 * Creates or attaches the typed binding for R.layout.tip_option_cell and exposes its
 * MaterialButton as tipOptionButton. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and pass it to the component-taking ones, which hand the
 * layout id to ViewDataBinding. The constructor sets the button once from a view the subclass
 * resolves, so the public field is final and set as soon as inflate or bind returns.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the tip_option_cell layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class TipOptionCellBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton tipOptionButton;

    /**
     * tipOptionButton arrives already looked up from the view tree; this class only stores it and
     * never searches for it.
     */
    protected TipOptionCellBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            com.google.android.material.button.MaterialButton tipOptionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tipOptionButton = tipOptionButton;
    }

    @androidx.annotation.NonNull
    public static TipOptionCellBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the cell is added to root; with false, root is used only for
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
    public static TipOptionCellBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        return ViewDataBinding.<TipOptionCellBinding>inflateInternal(inflater, R.layout.tip_option_cell, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static TipOptionCellBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static TipOptionCellBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // Without a parent, the cell's root is returned detached and without parent layout
        // parameters.
        return ViewDataBinding.<TipOptionCellBinding>inflateInternal(inflater, R.layout.tip_option_cell, null, false, component);
    }

    public static TipOptionCellBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TipOptionCellBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The inherited bind resolves the binding by R.layout.tip_option_cell, and the cast
        // narrows the result to this type.
        return (TipOptionCellBinding)bind(component, view, R.layout.tip_option_cell);
    }
}
