/*
 * Holds the views of the feedback_fragment layout and offers the ways to inflate it or bind an
 * existing view. Each inflate and bind overload leads to ViewDataBinding.inflateInternal or bind
 * with R.layout.feedback_fragment. The overloads without a component argument pass
 * DataBindingUtil's default component. The constructor only stores the views a subclass hands it,
 * and the final fields keep them for the binding's lifetime.
 */
package databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the feedback_fragment layout (order rating sheet): store thumbs or stars, predefined reasons, comment, product ratings and questionnaire.
 */
@SuppressWarnings("unchecked")
public abstract class FeedbackFragmentBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.EditText commentInput;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView predefinedFeedbackRecycler;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView productsRecycler;
    @androidx.annotation.NonNull
    public final android.widget.TextView productsTitle;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout questionnaireLayout;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView questionnaireRecycler;
    @androidx.annotation.NonNull
    public final com.willy.ratingbar.ScaleRatingBar ratingBar;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout ratingLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView ratingTitle;
    @androidx.annotation.NonNull
    public final android.widget.Button submitButton;
    @androidx.annotation.NonNull
    public final android.widget.ImageView thumbDown;
    @androidx.annotation.NonNull
    public final android.widget.ImageView thumbUp;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout thumbsLayout;

    /**
     * The subclass passes how many observable fields it tracks as _localFieldCount, then the views
     * in the order they are stored below.
     */
    protected FeedbackFragmentBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            android.widget.EditText commentInput,
            androidx.recyclerview.widget.RecyclerView predefinedFeedbackRecycler,
            androidx.recyclerview.widget.RecyclerView productsRecycler,
            android.widget.TextView productsTitle,
            android.widget.LinearLayout questionnaireLayout,
            androidx.recyclerview.widget.RecyclerView questionnaireRecycler,
            com.willy.ratingbar.ScaleRatingBar ratingBar,
            android.widget.LinearLayout ratingLayout,
            android.widget.TextView ratingTitle,
            android.widget.Button submitButton,
            android.widget.ImageView thumbDown,
            android.widget.ImageView thumbUp,
            android.widget.LinearLayout thumbsLayout) {
        // ViewDataBinding has to be set up with the component, root and field count before the
        // view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is stored exactly as given, with no null check, so a missing view shows up
        // only when the screen uses that field.
        this.commentInput = commentInput;
        this.predefinedFeedbackRecycler = predefinedFeedbackRecycler;
        this.productsRecycler = productsRecycler;
        this.productsTitle = productsTitle;
        this.questionnaireLayout = questionnaireLayout;
        this.questionnaireRecycler = questionnaireRecycler;
        this.ratingBar = ratingBar;
        this.ratingLayout = ratingLayout;
        this.ratingTitle = ratingTitle;
        this.submitButton = submitButton;
        this.thumbDown = thumbDown;
        this.thumbUp = thumbUp;
        this.thumbsLayout = thumbsLayout;
    }

    @androidx.annotation.NonNull
    public static FeedbackFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated tree is added to root; when it is false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static FeedbackFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // The layout id tells inflateInternal which binding class to build for the inflated tree.
        return ViewDataBinding.<FeedbackFragmentBinding>inflateInternal(inflater, R.layout.feedback_fragment, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static FeedbackFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, which is useful when the caller attaches the root view itself,
        // as a dialog or sheet does.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FeedbackFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // With a null parent and attachToRoot false, the root view gets no layout parameters from
        // a parent.
        return ViewDataBinding.<FeedbackFragmentBinding>inflateInternal(inflater, R.layout.feedback_fragment, null, false, component);
    }

    public static FeedbackFragmentBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Binds a view tree that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FeedbackFragmentBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // Looks up the binding for the view by this layout id and casts the result; the view
        // should come from feedback_fragment.
        return (FeedbackFragmentBinding)bind(component, view, R.layout.feedback_fragment);
    }
}
