/*
 * Holds typed references to the splash layout's buttons and content container, plus a
 * SplashFragment callback variable. Static factories inflate R.layout.fragment_splash or bind a
 * view tree already inflated from it. The factories without a component argument call
 * DataBindingUtil.getDefaultComponent and then forward a null component to the deprecated
 * overloads. The callback is written only through the abstract setCallback, which a subclass
 * implements, and read back through getCallback.
 */
package com.dravirel.module.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravirel.module.feature_authentication.presentation.splash.SplashFragment;
import com.google.android.material.button.MaterialButton;

import uk.co.dranora.R;

public abstract class FragmentSplashBinding extends ViewDataBinding {

    @NonNull
    public final TextView browseButton;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final TextView countryButton;
    @NonNull
    public final TextView languageButton;
    @NonNull
    public final MaterialButton loginButton;

    /**
     * This field is public but should be assigned through setCallback, because direct writes skip
     * the dirty-flag update and the rebind request.
     */
    public SplashFragment mCallback;

    /**
     * The five views arrive in alphabetical order of field name, so a subclass must match these
     * positions. Swapping two of the three TextViews compiles but wires the wrong views.
     */
    public FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView browseButton, LinearLayout content, TextView countryButton, TextView languageButton, MaterialButton loginButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.browseButton = browseButton;
        this.content = content;
        this.countryButton = countryButton;
        this.languageButton = languageButton;
        this.loginButton = loginButton;
    }

    @androidx.annotation.NonNull
    public static FragmentSplashBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
                                                @androidx.annotation.Nullable android.view.ViewGroup root,
                                                boolean attachToRoot) {
        // touches DataBindingUtil so its mapper is initialised
        androidx.databinding.DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentSplashBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
                                                @androidx.annotation.Nullable android.view.ViewGroup root,
                                                boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The layout id is fixed to fragment_splash for every inflate path.
        return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static FragmentSplashBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // touches DataBindingUtil so its mapper is initialised
        androidx.databinding.DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentSplashBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // With no parent, attachToRoot is false, and the caller has to attach the returned root
        // view itself.
        return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, null, false, component);
    }

    public static FragmentSplashBinding bind(@NonNull View view) {
        // touches DataBindingUtil so its mapper is initialised
        androidx.databinding.DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Forwards a null component after the default-component call above.
        return bind(view, null);
    }

    @Deprecated
    public static FragmentSplashBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds against the fixed fragment_splash layout id, so view should be the root of that
        // layout.
        return (FragmentSplashBinding) ViewDataBinding.<FragmentSplashBinding>bind(component, view, R.layout.fragment_splash);
    }

    /**
     * Left abstract so that the subclass can mark its dirty flags and request a rebind along with
     * storing the value.
     */
    public abstract void setCallback(@Nullable SplashFragment callback);

    @Nullable
    public SplashFragment getCallback() {
        // Returns null until setCallback has been called with a non-null fragment.
        return mCallback;
    }

}
