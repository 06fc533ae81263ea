/*
 * Holds only a constructor: subclasses pass the views they find, and it forwards them to the
 * parent binding in that binding's own order, with 0 as the third argument.
 */
package app.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.willy.ratingbar.ScaleRatingBar;

import databinding.FeedbackFragmentBinding;

/**
 * Base of the store feedback binding: takes the feedback_fragment views in the order of their ids
 * and hands each to the FeedbackFragmentBinding field the rating sheet reads.
 */
public abstract class FeedbackBaseBinding extends FeedbackFragmentBinding {

    /**
     * Parameters are in alphabetical order of their names, not the parent's order. Several share a
     * type, such as the two ImageViews, the three RecyclerViews and the LinearLayouts, so swapping
     * two of them still compiles and silently wires the wrong view.
     */
    protected FeedbackBaseBinding(DataBindingComponent bindingComponent, View root,
            EditText editTextStoreComments, TextView feedbackProducts, TextView feedbackTitle,
            ImageView imageViewStoreDislike, ImageView imageViewStoreLike, LinearLayout questionLayout,
            RecyclerView recyclerViewPredefinedComments, RecyclerView recyclerViewRateProducts,
            RecyclerView recyclerViewRateQuestions, LinearLayout storeFeedbackLayout,
            ScaleRatingBar storeRatingLayout, Button submitButton, LinearLayout thumbsLayout) {
        // Parent order: comments box, predefined comments list, rate products list, products
        // label, question layout, rate questions list, rating bar, feedback layout, title, submit,
        // dislike, like, thumbs layout.
        super(bindingComponent, root, 0
                , editTextStoreComments
                , recyclerViewPredefinedComments
                , recyclerViewRateProducts
                , feedbackProducts
                , questionLayout
                , recyclerViewRateQuestions
                , storeRatingLayout
                , storeFeedbackLayout
                , feedbackTitle
                , submitButton
                , imageViewStoreDislike
                , imageViewStoreLike
                , thumbsLayout
        );
    }
}
