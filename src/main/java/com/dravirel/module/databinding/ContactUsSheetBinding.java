/*
 * Exposes the four text views of the contact_us_sheet layout and two bindable variables, a
 * ContactUsSheet callback and a ServicesModel, and builds instances either by inflating that
 * layout or by binding a view tree that already exists. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.contact_us_sheet, and the overloads that
 * take no component fill in DataBindingUtil.getDefaultComponent(). The setters are abstract, so
 * the concrete subclass decides how a new callback or model is recorded, while the getters here
 * only read the protected fields that subclass writes.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the contact_us_sheet layout: the views its callers use and its callback, model variables.
 */
@SuppressWarnings("unchecked")
public abstract class ContactUsSheetBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView call;
    @androidx.annotation.NonNull
    public final android.widget.TextView chat;
    @androidx.annotation.NonNull
    public final android.widget.TextView emailSupport;
    @androidx.annotation.NonNull
    public final android.widget.TextView whatsUp;
    // variables
    @androidx.databinding.Bindable
    protected com.dravirel.module.libs.alertdialog.ContactUsSheet mCallback;
    /**
     * Both variables stay null until a setter runs; the getters below return whatever the last
     * setter stored, including null.
     */
    @androidx.databinding.Bindable
    protected com.dravirel.module.ui.model.ServicesModel mModel;

    /**
     * Receives the root and the four text views already located by the subclass and stores each in
     * the final field of the same name; the parameter order must match the subclass's casts, or
     * two views would swap fields.
     */
    protected ContactUsSheetBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            android.widget.TextView call,
            android.widget.TextView chat,
            android.widget.TextView emailSupport,
            android.widget.TextView whatsUp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.call = call;
        this.chat = chat;
        this.emailSupport = emailSupport;
        this.whatsUp = whatsUp;
    }

    /**
     * Left abstract so the subclass can store the value in mCallback and also record its own
     * pending-rebind state; null is accepted.
     */
    public abstract void setCallback(@androidx.annotation.Nullable com.dravirel.module.libs.alertdialog.ContactUsSheet callback);

    @androidx.annotation.Nullable
    public com.dravirel.module.libs.alertdialog.ContactUsSheet getCallback() {
        return mCallback;
    }

    public abstract void setModel(@androidx.annotation.Nullable com.dravirel.module.ui.model.ServicesModel model);

    @androidx.annotation.Nullable
    public com.dravirel.module.ui.model.ServicesModel getModel() {
        return mModel;
    }

    /**
     * With attachToRoot false the parent only supplies layout parameters, and the returned root is
     * not added to it.
     */
    @androidx.annotation.NonNull
    public static ContactUsSheetBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static ContactUsSheetBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // The layout id fixed here is what ties every factory in this class to contact_us_sheet; a
        // non-null component replaces the default one for this instance.
        return ViewDataBinding.<ContactUsSheetBinding>inflateInternal(inflater, R.layout.contact_us_sheet, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static ContactUsSheetBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no layout parameters until the
        // caller places it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ContactUsSheetBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        return ViewDataBinding.<ContactUsSheetBinding>inflateInternal(inflater, R.layout.contact_us_sheet, null, false, component);
    }

    public static ContactUsSheetBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // For a view tree inflated elsewhere; the layout id passed on tells the library which
        // binding to build for that view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContactUsSheetBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        return (ContactUsSheetBinding)bind(component, view, R.layout.contact_us_sheet);
    }
}
