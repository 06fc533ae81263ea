/*
 * Concrete binding for notify_me_items_fragment. The public constructor asks mapBindings for five
 * slots: the root in slot 0 and the four id-mapped views in slots 1 to 4. The private constructor
 * casts them, hands four to the parent and keeps the root. setCallback and
 * setVariable(BR.callback, ...) store the callback, set bit 0x1 and request a rebind, whereas
 * invalidateAll sets 0x2. executeBindings consumes whatever bits are set without touching any
 * view.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import uk.co.dranora.BR;
import uk.co.dranora.R;

/**
 * Fills NotifyMeItemsFragmentBinding from a notify_me_items_fragment view tree.
 */
@SuppressWarnings("unchecked")
public class NotifyMeItemsFragmentBindingImpl extends NotifyMeItemsFragmentBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the casts in the private constructor; slot 0 is left for
        // the root, hence five slots below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.notifyItems, 1);
        sViewsWithIds.put(R.id.productListView, 2);
        sViewsWithIds.put(R.id.titleLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public NotifyMeItemsFragmentBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NotifyMeItemsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the layout changes a view's class, the matching cast fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.dravirel.module.ui.components.ProductListView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // A non-null object of another type makes the cast throw ClassCastException. Any other id
        // returns false and changes nothing.
        if (BR.callback == variableId) {
            setCallback((com.dravirel.module.presentation.notify_me.NotifyMeItemsFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCallback(@androidx.annotation.Nullable com.dravirel.module.presentation.notify_me.NotifyMeItemsFragment Callback) {
        // Example: after construction mDirtyFlags is 0x2. This call ORs in 0x1, giving 0x3, until
        // executeBindings resets it to 0.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding for BR.callback hear of the change before the
        // rebind is scheduled.
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): null
    flag mapping end*/
}
