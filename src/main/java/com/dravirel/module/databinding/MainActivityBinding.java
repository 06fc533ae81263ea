/*
 * Abstract binding for the main_activity layout that exposes eleven views, plus the binding of an
 * included progress layout, as public final fields. The constructor of a concrete subclass sets
 * each of them once. It declares no variables. Its static inflate and bind overloads follow the
 * same pattern as the other bindings. The non-deprecated ones call
 * DataBindingUtil.getDefaultComponent and forward with a null component, and the deprecated ones
 * pass R.layout.main_activity to ViewDataBinding.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Base class for a binding that is layout-specific.
 */
@SuppressWarnings("unchecked")
public abstract class MainActivityBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomBar;
    /**
     * A constraint Barrier positions other views and draws nothing itself.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Barrier bottomBarrier;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout contentFragment;
    @androidx.annotation.NonNull
    public final android.widget.TextView internetLayout;
    @androidx.annotation.NonNull
    public final android.widget.Button loginButton;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout loginLayout;
    /**
     * One of two fragment areas, beside the contentFragment FrameLayout above.
     */
    @androidx.annotation.NonNull
    public final androidx.fragment.app.FragmentContainerView navHostFragment;
    @androidx.annotation.NonNull
    public final com.dravirel.module.ui.components.NavigationBar navigationBar;
    /**
     * Not a view but the child binding of the included progress layout; MainActivityBindingImpl
     * invalidates, rebinds and observes it together with this binding, and the included views are
     * reached through it.
     */
    @androidx.annotation.NonNull
    public final com.dravirel.module.databinding.ProgressLayoutBinding progressBar;
    /**
     * Instance field for the root ConstraintLayout; in the static methods, root is the parent
     * ViewGroup parameter.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @androidx.annotation.NonNull
    public final android.widget.TextView text;
    @androidx.annotation.NonNull
    public final android.widget.TextView version;

    /**
     * MainActivityBindingImpl passes 1 for _localFieldCount because the included progress binding
     * is the one observed field.
     */
    public MainActivityBinding(Object _bindingComponent, android.view.View _root,
            int _localFieldCount, com.google.android.material.bottomnavigation.BottomNavigationView bottomBar,
            androidx.constraintlayout.widget.Barrier bottomBarrier,
            android.widget.FrameLayout contentFragment, android.widget.TextView internetLayout,
            android.widget.Button loginButton, android.widget.LinearLayout loginLayout,
            androidx.fragment.app.FragmentContainerView navHostFragment,
            com.dravirel.module.ui.components.NavigationBar navigationBar,
            com.dravirel.module.databinding.ProgressLayoutBinding progressBar,
            androidx.constraintlayout.widget.ConstraintLayout root, android.widget.TextView text,
            android.widget.TextView version) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.bottomBarrier = bottomBarrier;
        this.contentFragment = contentFragment;
        this.internetLayout = internetLayout;
        this.loginButton = loginButton;
        this.loginLayout = loginLayout;
        this.navHostFragment = navHostFragment;
        this.navigationBar = navigationBar;
        this.progressBar = progressBar;
        this.root = root;
        this.text = text;
        this.version = version;
    }

    /**
     * attachToRoot follows LayoutInflater: when false, root only supplies layout parameters.
     */
    @androidx.annotation.NonNull
    public static MainActivityBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // makes sure DataBindingUtil is initialized
        Object mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static MainActivityBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.main_activity, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static MainActivityBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // makes sure DataBindingUtil is initialized
        Object mapper = DataBindingUtil.getDefaultComponent();
        // Resolves to the inflate(inflater, component) overload with a null component, giving an
        // unattached tree with no parent.
        return inflate(inflater, null);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static MainActivityBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, null, false, component);
    }

    public static MainActivityBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // makes sure DataBindingUtil is initialized
        Object mapper = DataBindingUtil.getDefaultComponent();
        // Forwards with a null component to the deprecated overload, which casts ViewDataBinding's
        // result for R.layout.main_activity to this type.
        return bind(view, null);
    }

    @Deprecated
    public static MainActivityBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        return (MainActivityBinding)bind(component, view, R.layout.main_activity);
    }
}
