package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Holds the views of the recent-orders layout. It binds no expressions, so only the pending flag
 * changes.
 */
@SuppressWarnings("unchecked")
public class FragmentRecentOrdersBindingImpl extends FragmentRecentOrdersBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each layout id to its slot in the bindings array. Slot 0 is the root view, so the
        // ids take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.recyclerViewOrders, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentRecentOrdersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the root plus the three id'd views. It must grow with every entry added to
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Clears the pending data binding updates; this layout has no bound expressions.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Constructor
     */
    private FragmentRecentOrdersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 0 means no observable fields are watched. Each bindings index must match the slot
        // given to that view in sViewsWithIds.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is only used to find it while mapping, so it is cleared once the
        // view is held.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending pass, so hasPendingBindings reports true until executeBindings
        // runs.
        invalidateAll();
    }

    /**
     * Invalidates all binding bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only zero versus non-zero matters here, because executeBindings tests no bits.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Checks if any bindings have been invalidated.
     *
     * @return True is any bindings have been invalidated.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        // With a local field count of 0 nothing is observed, so no change ever triggers a rebind.
        return false;
    }
}
