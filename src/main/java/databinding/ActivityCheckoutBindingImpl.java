/*
 * Holds the views of the activity_checkout layout and binds them into StripeBinding's fields. The
 * static tables tell mapBindings which view goes into which slot of a five-element array, and the
 * private constructor casts each slot to its typed field. The binding takes no variables, so a
 * rebind only passes through to the included progress layout. The dirty flags record whether that
 * pass-through is still pending.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import uk.co.dranora.BR;
import uk.co.dranora.R;

/**
 * Fills StripeBinding from a activity_checkout view tree.
 */
@SuppressWarnings("unchecked")
public class ActivityCheckoutBindingImpl extends StripeBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root LinearLayout, 1, 2 and 4 are the views found by id, and 3 is
        // the included progress layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Says that the view in slot 0 includes progress_layout, whose binding goes into slot 3.
        sIncludes.setIncludes(0, new String[]{"progress_layout"}, new int[]{3}, new int[]{R.layout.progress_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardInputWidget, 1);
        sViewsWithIds.put(R.id.button_card_confirm_setup, 2);
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCheckoutBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the view tree once and fills the five slots from the tables above; the
        // private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityCheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.stripe.android.view.CardInputWidget) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.dravirel.module.databinding.ProgressLayoutBinding) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Links the included progress binding to this one, so it is bound as part of this
        // binding's passes.
        setContainedBinding(this.progressLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag, which mapBindings has already read, before setRootTag stores
        // this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The binding has no variables, so one bit is enough to force the next
                // executeBindings pass.
                mDirtyFlags = 0x1L;
        }
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are still pending if this binding is dirty or the included progress layout is.
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // No variable id is accepted, so every call returns false.
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so an invalidateAll that runs after
            // this point schedules a new pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(progressLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
