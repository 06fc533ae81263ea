/*
 * Exposes the single WebView of the profile_webview_activity layout as a final field. Static
 * factories either inflate the layout or attach to a view already inflated from it. The
 * non-deprecated overloads supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones, which call ViewDataBinding. The WebView is handed over as it is, so loading
 * content and changing its settings is left to callers.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the profile_webview_activity layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class ProfileWebviewActivityBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.webkit.WebView webView;

    /**
     * Takes the WebView the subclass found in the inflated tree and keeps it for the life of the
     * binding.
     */
    protected ProfileWebviewActivityBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            android.webkit.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    /**
     * attachToRoot true adds the tree to root, while false uses root only for layout parameters. A
     * null root gives neither.
     */
    @androidx.annotation.NonNull
    public static ProfileWebviewActivityBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static ProfileWebviewActivityBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // inflateInternal inflates R.layout.profile_webview_activity and returns the binding for
        // the new root view.
        return ViewDataBinding.<ProfileWebviewActivityBinding>inflateInternal(inflater, R.layout.profile_webview_activity, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static ProfileWebviewActivityBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ProfileWebviewActivityBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // No parent and no attaching, so the caller must place the returned root view itself.
        return ViewDataBinding.<ProfileWebviewActivityBinding>inflateInternal(inflater, R.layout.profile_webview_activity, null, false, component);
    }

    /**
     * Wraps a view already inflated from profile_webview_activity instead of inflating a new tree.
     */
    public static ProfileWebviewActivityBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileWebviewActivityBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The layout id selects the binding class. The cast narrows the ViewDataBinding result to
        // this type.
        return (ProfileWebviewActivityBinding)bind(component, view, R.layout.profile_webview_activity);
    }
}
