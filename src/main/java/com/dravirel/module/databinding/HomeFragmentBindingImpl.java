/*
 * Concrete home binding. It maps a nine-slot tree: slot 0 is the root, slots 1 to 5 are views
 * found by id, and slots 6 to 8 are bindings of included layouts. The included bindings are
 * registered as contained bindings. Invalidation, pending checks, the lifecycle owner and
 * execution are each passed on to all three children after this binding's own step. There are no
 * variables, so executeBindings only clears its flag and then runs the children.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import uk.co.dranora.BR;
import uk.co.dranora.R;

/**
 * Fills HomeFragmentBinding from a home_fragment view tree.
 */
@SuppressWarnings("unchecked")
public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The nine entries match the nine slots that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The includes sit inside slot 0. The toolbar goes to slot 8, the collapsing header to
        // slot 7 and the container to slot 6, which are the indices the constructor casts below.
        sIncludes.setIncludes(0, new String[]{"fragment_home_header_toolbar", "fragment_home_header_collapse", "fragment_home_container"}, new int[]{8, 7, 6}, new int[]{R.layout.fragment_home_header_toolbar, R.layout.fragment_home_header_collapse, R.layout.fragment_home_container});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activeOrderEta, 1);
        sViewsWithIds.put(R.id.activeOrderLayout, 2);
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.chatButton, 4);
        sViewsWithIds.put(R.id.collapseToolbar, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeFragmentBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (com.dravirel.module.databinding.FragmentHomeContainerBinding) bindings[6]
            , (com.dravirel.module.databinding.FragmentHomeHeaderCollapseBinding) bindings[7]
            , (com.dravirel.module.databinding.FragmentHomeHeaderToolbarBinding) bindings[8]
            );
        // Registering each included binding as contained lets its rebind requests go through this
        // parent instead of running on their own.
        setContainedBinding(this.container);
        setContainedBinding(this.hCollase);
        setContainedBinding(this.hToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The children are invalidated too, so a full refresh here also redraws the included
        // layouts.
        container.invalidateAll();
        hCollase.invalidateAll();
        hToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending here, so callers see the state of
        // the whole tree.
        if (container.hasPendingBindings()) {
            return true;
        }
        if (hCollase.hasPendingBindings()) {
            return true;
        }
        if (hToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // No variable ids are accepted; variables of the included layouts must be set on their own
        // bindings.
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included bindings observe LiveData with it.
        container.setLifecycleOwner(lifecycleOwner);
        hCollase.setLifecycleOwner(lifecycleOwner);
        hToolbar.setLifecycleOwner(lifecycleOwner);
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
        // The children execute even when this binding's own flag is clear, because their pending
        // changes do not depend on it.
        executeBindingsOn(container);
        executeBindingsOn(hCollase);
        executeBindingsOn(hToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
