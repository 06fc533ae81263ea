/*
 * Binds the main_activity layout, which nests an included progress layout that has its own
 * binding. The static tables tell mapBindings where each view lands in a twelve-slot array. The
 * private constructor passes the slots to the base class and registers the included binding as a
 * child. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass on to
 * progressBar as well. A change the child reports sets bit 0x1 here.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

@SuppressWarnings("unchecked")
public class MainActivityBindingImpl extends MainActivityBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The include sits in slot 0, the root, and its binding, built from
        // R.layout.progress_layout, goes to slot 1.
        sIncludes.setIncludes(0, new String[]{"progress_layout"}, new int[]{1}, new int[]{R.layout.progress_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentFragment, 2);
        sViewsWithIds.put(R.id.nav_host_fragment, 3);
        sViewsWithIds.put(R.id.bottom_barrier, 4);
        sViewsWithIds.put(R.id.navigationBar, 5);
        sViewsWithIds.put(R.id.bottom_bar, 6);
        sViewsWithIds.put(R.id.loginLayout, 7);
        sViewsWithIds.put(R.id.text, 8);
        sViewsWithIds.put(R.id.loginButton, 9);
        sViewsWithIds.put(R.id.version, 10);
        sViewsWithIds.put(R.id.internet_layout, 11);
    }

    public MainActivityBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included binding is observed as local field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (com.dravirel.module.ui.components.NavigationBar) bindings[5]
            , (com.dravirel.module.databinding.ProgressLayoutBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Registers progressBar as a child, so changes it reports reach onFieldChange as local
        // field 0.
        setContainedBinding(this.progressBar);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child along with this binding means both are refreshed on the next
        // pass.
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts too, so a caller waiting on this binding also waits for
        // the progress layout.
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.NonNull androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((com.dravirel.module.databinding.ProgressLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true so the change triggers a rebind; any other field id
     * returns false and leaves the flags alone.
     */
    private boolean onChangeProgressBar(com.dravirel.module.databinding.ProgressLayoutBinding ProgressBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding writes nothing itself; executeBindingsOn runs the child's pending bindings.
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBar
        flag 1 (0x2L): null
    flag mapping end*/
}
