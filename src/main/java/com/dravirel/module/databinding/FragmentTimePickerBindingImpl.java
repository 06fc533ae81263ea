/*
 * Concrete binding for the time picker layout. It maps five view ids to slots 1 through 5 of a
 * 6-slot array, with the root RelativeLayout in slot 0, and passes them to the superclass in its
 * parameter order. Nothing is bound, so the dirty flag only marks a pending pass. The constructor
 * sets that mark through invalidateAll, and executeBindings clears it.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

@SuppressWarnings("unchecked")
public class FragmentTimePickerBindingImpl extends FragmentTimePickerBinding {

    /**
     * No included sub-layouts exist, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array, leaving slot 0 for the root that
        // the constructor reads separately.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.titleLabel, 2);
        sViewsWithIds.put(R.id.calendarView, 3);
        sViewsWithIds.put(R.id.radioButtonStoreTiming, 4);
        sViewsWithIds.put(R.id.list, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentTimePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 is the five ids in the table plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Clears the pending data binding updates; this layout has no bound expressions.
     */
    @Override
    public void executeBindings() {
        // No view updates are needed because nothing is bound, so clearing the flag is the whole
        // pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag stays non-zero from invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Constructor
     */
    private FragmentTimePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The slots follow the superclass parameter order: calendarView 3, list 5,
        // radioButtonStoreTiming 4, titleLabel 2 and toolbar 1.
        super(bindingComponent, root, 0
                , (com.applandeo.materialcalendarview.CalendarView) bindings[3]
                , (android.widget.ListView) bindings[5]
                , (android.widget.RadioButton) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's plain tag, used during mapping, is cleared before setRootTag records this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that every field is assigned before a rebind is requested.
        invalidateAll();
    }

    /**
     * Invalidates all binding bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses, so overwriting the value instead of
            // OR-ing it in loses nothing.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Sets a variable.
     *
     * @param variableId The variable id.
     * @param variable   The variable
     * @return {@code true} if the variable was set, {@code false} if the variable was not set,
     * the variableId was not valid.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }
}
