/*
 * Binds the sheet_list_popup_item_no_image_layout layout. It exposes a RecyclerView and a title
 * TextView, and holds two bindable variables: a ListPopupItemNoImageSheet callback and a
 * ServicesModel model. The setters are abstract and their implementation updates the stored field
 * and requests a rebind, while the getters just return what was last set, or null before any set.
 * The inflate and bind overloads resolve to the fixed layout id, and those without a component use
 * the default one from DataBindingUtil.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the sheet_list_popup_item_no_image_layout layout: the views its callers use and its callback, model variables.
 */
@SuppressWarnings("unchecked")
public abstract class SheetListPopupItemNoImageLayoutBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    /**
     * Assigned once in the constructor from the view mapped to titleText, and never reassigned.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    // variables
    @androidx.databinding.Bindable
    protected com.dravirel.module.libs.alertdialog.ListPopupItemNoImageSheet mCallback;
    /**
     * Holds the last model passed to setModel, null until then. It is protected so that only the
     * subclass writes it.
     */
    @androidx.databinding.Bindable
    protected com.dravirel.module.ui.model.ServicesModel mModel;

    /**
     * Receives the located views in the order list, then titleText; the variables are not passed
     * here and stay null until the setters run.
     */
    protected SheetListPopupItemNoImageLayoutBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView list,
            android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.titleText = titleText;
    }

    /**
     * Implementations store the callback in mCallback and mark it dirty. A null argument is
     * accepted.
     */
    public abstract void setCallback(@androidx.annotation.Nullable com.dravirel.module.libs.alertdialog.ListPopupItemNoImageSheet callback);

    @androidx.annotation.Nullable
    public com.dravirel.module.libs.alertdialog.ListPopupItemNoImageSheet getCallback() {
        return mCallback;
    }

    /**
     * Implementations store the model in mModel and request a rebind. getModel returns exactly
     * what was passed here.
     */
    public abstract void setModel(@androidx.annotation.Nullable com.dravirel.module.ui.model.ServicesModel model);

    @androidx.annotation.Nullable
    public com.dravirel.module.ui.model.ServicesModel getModel() {
        return mModel;
    }

    @androidx.annotation.NonNull
    public static SheetListPopupItemNoImageLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component and keeps the LayoutInflater meaning of root and
        // attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static SheetListPopupItemNoImageLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        return ViewDataBinding.<SheetListPopupItemNoImageLayoutBinding>inflateInternal(inflater, R.layout.sheet_list_popup_item_no_image_layout, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static SheetListPopupItemNoImageLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent via the two-argument overload, using a null root and
        // attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static SheetListPopupItemNoImageLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        return ViewDataBinding.<SheetListPopupItemNoImageLayoutBinding>inflateInternal(inflater, R.layout.sheet_list_popup_item_no_image_layout, null, false, component);
    }

    public static SheetListPopupItemNoImageLayoutBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SheetListPopupItemNoImageLayoutBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The view must come from sheet_list_popup_item_no_image_layout for the cast to this type
        // to hold.
        return (SheetListPopupItemNoImageLayoutBinding)bind(component, view, R.layout.sheet_list_popup_item_no_image_layout);
    }
}
