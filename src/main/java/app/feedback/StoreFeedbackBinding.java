/*
 * Binds the store feedback screen's layout to the view fields of FeedbackBaseBinding.
 * VIEWS_WITH_IDS gives each view id a slot number. The constructor has mapBindings fill an array
 * by those slots, then casts chosen slots to view types for the base class. The binding holds no
 * variables, so its state is one dirty mask: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package app.feedback;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.willy.ratingbar.ScaleRatingBar;

import uk.co.dranora.R;

public final class StoreFeedbackBinding extends FeedbackBaseBinding {

    /**
     * Slots run from 1 to 16 because slot 0 is taken by the root view, which is cast to
     * ConstraintLayout in the private constructor.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.storeFeedbackLayout, 1);
        VIEWS_WITH_IDS.put(R.id.storeFeedbackHeader, 2);
        VIEWS_WITH_IDS.put(R.id.thumbs_layout, 3);
        VIEWS_WITH_IDS.put(R.id.imageViewStoreDislike, 4);
        VIEWS_WITH_IDS.put(R.id.imageViewStoreLike, 5);
        VIEWS_WITH_IDS.put(R.id.feedbackTitle, 6);
        VIEWS_WITH_IDS.put(R.id.storeRatingLayout, 7);
        VIEWS_WITH_IDS.put(R.id.storeComments, 8);
        VIEWS_WITH_IDS.put(R.id.recyclerViewPredefinedComments, 9);
        VIEWS_WITH_IDS.put(R.id.editTextStoreComments, 10);
        VIEWS_WITH_IDS.put(R.id.feedbackProducts, 11);
        VIEWS_WITH_IDS.put(R.id.recyclerViewRateProducts, 12);
        VIEWS_WITH_IDS.put(R.id.questionLayout, 13);
        VIEWS_WITH_IDS.put(R.id.feedbackQuestions, 14);
        VIEWS_WITH_IDS.put(R.id.recyclerViewRateQuestions, 15);
        VIEWS_WITH_IDS.put(R.id.submitButton, 16);
    }

    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows the mask to 1.
     */
    public long mDirtyFlags = -1L;

    public StoreFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is the array size: the root at index 0 plus the 16 mapped ids. The resulting array
        // feeds the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, VIEWS_WITH_IDS));
    }

    private StoreFeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order, not slot order. For
        // example, slot 10 (editTextStoreComments) comes first and slot 3 (thumbs_layout) comes
        // last. A mismatch only shows up as a ClassCastException or a wrong field at runtime.
        super(bindingComponent, root
                ,(EditText) bindings[10]
                ,(TextView) bindings[11]
                ,(TextView) bindings[6]
                ,(ImageView) bindings[4]
                ,(ImageView) bindings[5]
                ,(LinearLayout) bindings[13]
                ,(RecyclerView) bindings[9]
                ,(RecyclerView) bindings[12]
                ,(RecyclerView) bindings[15]
                ,(LinearLayout) bindings[1]
                ,(ScaleRatingBar) bindings[7]
                ,(Button) bindings[16]
                ,(LinearLayout) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the mask rather than OR-ing into it. Any call leaves exactly bit 1 set.
                mDirtyFlags = 0x1L;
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

    /**
     * Accepts every variable id and returns true, but stores nothing.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole bind step. Afterwards hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
