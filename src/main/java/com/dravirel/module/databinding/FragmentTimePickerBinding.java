/*
 * Holds typed references to the time picker layout's calendar, list, radio button, title and
 * toolbar. Static factories inflate R.layout.time_picker_fragment or bind a view tree already
 * inflated from it. The factories without a component argument call
 * DataBindingUtil.getDefaultComponent and then forward a null component to the deprecated
 * overloads, which hand off to ViewDataBinding. The final view fields are filled once, from the
 * constructor a subclass calls.
 */
package com.dravirel.module.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.applandeo.materialcalendarview.CalendarView;
import com.google.android.material.appbar.MaterialToolbar;

import uk.co.dranora.R;

/**
 * Declared abstract because the rebind lifecycle from ViewDataBinding is left for a subclass to
 * implement.
 */
public abstract class FragmentTimePickerBinding extends ViewDataBinding {

    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final ListView list;
    @NonNull
    public final RadioButton radioButtonStoreTiming;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Views arrive in alphabetical order of field name, not layout order, and a subclass must pass
     * them in exactly these positions.
     */
    public FragmentTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount, CalendarView calendarView, ListView list, RadioButton radioButtonStoreTiming, TextView titleLabel, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
        this.list = list;
        this.radioButtonStoreTiming = radioButtonStoreTiming;
        this.titleLabel = titleLabel;
        this.toolbar = toolbar;
    }

    @androidx.annotation.NonNull
    public static FragmentTimePickerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
                                                    @androidx.annotation.Nullable android.view.ViewGroup root,
                                                    boolean attachToRoot) {
        // touches DataBindingUtil so its mapper is initialised
        androidx.databinding.DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentTimePickerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
                                                    @androidx.annotation.Nullable android.view.ViewGroup root,
                                                    boolean attachToRoot,
                                                    @androidx.annotation.Nullable Object component) {
        // The resource is named time_picker_fragment, not fragment_time_picker, and every factory
        // and bind method here must use this same id.
        return ViewDataBinding.<FragmentTimePickerBinding>inflateInternal(inflater,
                R.layout.time_picker_fragment, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static FragmentTimePickerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // touches DataBindingUtil so its mapper is initialised
        androidx.databinding.DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Forwards with no parent after the default-component call, so the result is not attached
        // anywhere.
        return inflate(inflater, null);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentTimePickerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
                                                    @androidx.annotation.Nullable Object component) {
        // With a null parent, attachToRoot has to be false, and no LayoutParams are created for
        // the layout's top element.
        return ViewDataBinding.<FragmentTimePickerBinding>inflateInternal(inflater,
                R.layout.time_picker_fragment, null, false, component);
    }

    public static FragmentTimePickerBinding bind(@NonNull View view) {
        // touches DataBindingUtil so its mapper is initialised
        androidx.databinding.DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Forwards a null component after the default-component call above.
        return bind(view, null);
    }

    @Deprecated
    public static FragmentTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds against the fixed time_picker_fragment id, so view should be the root of that
        // layout.
        return (FragmentTimePickerBinding) ViewDataBinding.<FragmentTimePickerBinding>bind(component,
                view, R.layout.time_picker_fragment);
    }


}
