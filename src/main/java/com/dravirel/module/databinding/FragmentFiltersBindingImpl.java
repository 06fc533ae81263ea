/*
 * Concrete fragment_filters binding. Its constructor maps the tree into two slots, the root
 * LinearLayout and the cuisines RecyclerView, then queues a first pass. Each of the three
 * variables owns one dirty bit (callback 0x1, model 0x2, selectedCuisinesList 0x4), and
 * invalidateAll uses 0x8. Setters and setVariable store a value, set its bit under the binding's
 * monitor, raise the matching BR notice and request a rebind. executeBindings takes and clears the
 * whole mask.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import uk.co.dranora.BR;
import uk.co.dranora.R;

/**
 * Fills FragmentFiltersBinding from a fragment_filters view tree.
 */
@SuppressWarnings("unchecked")
public class FragmentFiltersBindingImpl extends FragmentFiltersBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 must stay the index the private constructor casts to RecyclerView.
        sViewsWithIds.put(R.id.recyclerViewCuisines, 1);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentFiltersBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Two slots: root at 0, cuisines list at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentFiltersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's mapping tag and then calling setRootTag lets this binding be looked
        // up from root afterwards.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: with all three variables set, the mask is 0x1|0x2|0x4 = 0x7;
                // invalidateAll replaces it with 0x8, which is non-zero, so hasPendingBindings
                // stays true.
                mDirtyFlags = 0x8L;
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
        // The three ids are checked in turn; any other id returns false. A value of the wrong
        // class throws ClassCastException.
        if (BR.callback == variableId) {
            setCallback((com.dravirel.module.presentation.filters_cuisines.FiltersFragment) variable);
        }
        else if (BR.model == variableId) {
            setModel((com.dravirel.module.ui.model.ServicesModel) variable);
        }
        else if (BR.selectedCuisinesList == variableId) {
            // Only the ArrayList class is checked at runtime; the element type is not, so a list
            // holding other objects passes here.
            setSelectedCuisinesList((java.util.ArrayList<com.dravirel.module.pojos.Cuisine>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCallback(@androidx.annotation.Nullable com.dravirel.module.presentation.filters_cuisines.FiltersFragment Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    public void setModel(@androidx.annotation.Nullable com.dravirel.module.ui.model.ServicesModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setSelectedCuisinesList(@androidx.annotation.Nullable java.util.ArrayList<com.dravirel.module.pojos.Cuisine> SelectedCuisinesList) {
        // The caller's list is kept as given, not copied.
        this.mSelectedCuisinesList = SelectedCuisinesList;
        synchronized(this) {
            // Bit 0x4 marks the list as changed; editing the list's contents later does not set
            // it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selectedCuisinesList);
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
            // Reading and zeroing under the lock keeps setters on other threads from losing a bit
            // between the read and the reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): model
        flag 2 (0x4L): selectedCuisinesList
        flag 3 (0x8L): null
    flag mapping end*/
}
