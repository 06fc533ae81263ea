/*
 * Declares the views of the pick_drop_details_fragment layout and the static ways to get them,
 * either by inflating that layout or by binding a tree already inflated from it. Each overload
 * without a component forwards to its deprecated twin with DataBindingUtil.getDefaultComponent().
 * Those twins pass R.layout.pick_drop_details_fragment to ViewDataBinding, which builds the
 * concrete subclass. The view fields are final and are set once, in the constructor.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the pick_drop_details_fragment layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class PickDropDetailsFragmentBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.CheckBox checkbox;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton confirmButton;
    @androidx.annotation.NonNull
    public final android.widget.TextView consentText;
    /**
     * A Fresco SimpleDraweeView, so its image is loaded through that library.
     */
    @androidx.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView imageViewDetailsImage;
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageViewVoiceNote;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layoutImage;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layoutVoiceNote;
    @androidx.annotation.NonNull
    public final android.widget.EditText notes;
    @androidx.annotation.NonNull
    public final android.widget.TextView specialNoteTitleTv;
    @androidx.annotation.NonNull
    public final android.widget.TextView specialNoteTv;

    /**
     * Subclasses must pass the ten views in exactly this order. Several neighbours share a type,
     * such as the two LinearLayouts and the last two TextViews, so a swap would still compile but
     * would bind the wrong views.
     */
    protected PickDropDetailsFragmentBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            android.widget.CheckBox checkbox,
            com.google.android.material.button.MaterialButton confirmButton,
            android.widget.TextView consentText,
            com.facebook.drawee.view.SimpleDraweeView imageViewDetailsImage,
            android.widget.ImageView imageViewVoiceNote,
            android.widget.LinearLayout layoutImage,
            android.widget.LinearLayout layoutVoiceNote,
            android.widget.EditText notes,
            android.widget.TextView specialNoteTitleTv,
            android.widget.TextView specialNoteTv) {
        // _localFieldCount tells the base class how many observable fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.confirmButton = confirmButton;
        this.consentText = consentText;
        this.imageViewDetailsImage = imageViewDetailsImage;
        this.imageViewVoiceNote = imageViewVoiceNote;
        this.layoutImage = layoutImage;
        this.layoutVoiceNote = layoutVoiceNote;
        this.notes = notes;
        this.specialNoteTitleTv = specialNoteTitleTv;
        this.specialNoteTv = specialNoteTv;
    }

    @androidx.annotation.NonNull
    public static PickDropDetailsFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates, so both overloads build the binding the
        // same way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static PickDropDetailsFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the view itself; with true, the inflated tree is added to root.
        return ViewDataBinding.<PickDropDetailsFragmentBinding>inflateInternal(inflater, R.layout.pick_drop_details_fragment, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static PickDropDetailsFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // No parent is passed, so the root view receives no layout parameters from one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static PickDropDetailsFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // A null root with false returns a detached tree, which the caller must place.
        return ViewDataBinding.<PickDropDetailsFragmentBinding>inflateInternal(inflater, R.layout.pick_drop_details_fragment, null, false, component);
    }

    public static PickDropDetailsFragmentBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // view should be the root of a tree inflated from pick_drop_details_fragment; the binding
        // is then created around it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PickDropDetailsFragmentBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The cast holds because the layout id selects this class's subclass.
        return (PickDropDetailsFragmentBinding)bind(component, view, R.layout.pick_drop_details_fragment);
    }
}
