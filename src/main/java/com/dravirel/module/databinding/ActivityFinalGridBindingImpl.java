/*
 * Builds the concrete binding by walking an inflated activity_final_grid tree. mapBindings fills a
 * 15-slot array from the view-id and include tables, and the private constructor casts each slot
 * into the parent's fields. A two-bit dirty mask records pending work: setCallback sets 0x1 and
 * invalidateAll sets 0x2. executeBindings clears the mask and only forwards to the included header
 * binding, so the callback is never applied to a view here. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each pass through to header so the nested binding stays in step.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import uk.co.dranora.BR;
import uk.co.dranora.R;

/**
 * Fills ActivityFinalGridBinding from a activity_final_grid view tree.
 */
@SuppressWarnings("unchecked")
public class ActivityFinalGridBindingImpl extends ActivityFinalGridBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root layout, includes provider_header_view, whose binding goes to slot 4.
        // The 15 is the total slot count, the same number passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"provider_header_view"}, new int[]{4}, new int[]{R.layout.provider_header_view});
        // Maps each remaining view id to its slot; slots 0 and 4 have no entry because the root
        // and the include are resolved separately.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.arrow, 1);
        sViewsWithIds.put(R.id.containerBottom, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.itemLabel, 5);
        sViewsWithIds.put(R.id.pager, 6);
        sViewsWithIds.put(R.id.slidingTabs, 7);
        sViewsWithIds.put(R.id.subcategoriesButton, 8);
        sViewsWithIds.put(R.id.titleBar, 9);
        sViewsWithIds.put(R.id.titleText, 10);
        sViewsWithIds.put(R.id.titleTextLayout, 11);
        sViewsWithIds.put(R.id.toolbarLayout, 12);
        sViewsWithIds.put(R.id.totalItems, 13);
        sViewsWithIds.put(R.id.totalPrice, 14);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFinalGridBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityFinalGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on each slot holding the declared type, so changing a view's class in
        // the layout makes construction fail here with ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.dravirel.module.databinding.ProviderHeaderViewBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (com.dravirel.module.utils.view.SlidingTabLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Registers header as a child binding so its updates are driven from this binding.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings has already read from the root; setRootTag then
        // stores this binding on root so a later bind call finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs, so a pending 0x1 is replaced by 0x2; this changes nothing
        // because executeBindings never tests single bits.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own mask is clear; a pending rebind in the header still
        // counts as pending here.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.callback is recognised. Other ids return false so a generic caller can tell the
        // variable is not in this layout, and a value of the wrong type fails the cast.
        if (BR.callback == variableId) {
            setCallback((com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCallback(@androidx.annotation.Nullable com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // OR keeps bits already set: a mask of 0x2 left by invalidateAll becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the same lock the setters use, so a change that arrives
            // during the rebind lands in a fresh mask and schedules its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): null
    flag mapping end*/
}
