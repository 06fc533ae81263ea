/*
 * Shows one row per feedback item with a label, an optional image, and either a star bar or thumb
 * buttons, chosen by the rating type given at construction. Each view holder wires its widgets
 * once, when it is created. Star changes and comment edits report to the adapter's listener with a
 * ProductRatingParam that carries the item id, the label, and the holder's rating and comments.
 * Answers live on the holder, not in the item list, so binding resets them whenever a holder is
 * reused for another position.
 */
package app.feedback.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.feedback.ui.ViewClickHandler;
import app.popup.ClickHandler;

import com.dravirel.module.databinding.ItemProductFeedbackBinding;
import com.dravirel.module.pojos.FeedbackDtoItem;
import com.dravirel.module.pojos.ProductRatingParam;
import com.dravirel.module.pojos.RatingType;

import java.util.List;

import kotlin.text.StringsKt;

import uk.co.dranora.R;

public final class FeedbackAdapter extends RecyclerView.Adapter {

    public final RatingType ratingType;
    public Context context;
    public List<FeedbackDtoItem> items;
    /**
     * This holds only the binding of the most recently created holder; each row uses its own
     * holder's binding.
     */
    public ItemProductFeedbackBinding binding;
    /**
     * The caller sets this after construction, and every notifier checks it for null first.
     */
    public RatingListener listener;

    public interface RatingListener {
        void onRatingChanged(ProductRatingParam productRating);
    }

    // Constructor
    public FeedbackAdapter(Context context, List<FeedbackDtoItem> items, String sequenceNumber, RatingType ratingType) {
        this.context = context;
        this.items = items;
        this.ratingType = ratingType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so its layout params apply, but attachToRoot is false because
        // RecyclerView attaches the row itself.
        ViewDataBinding view = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_product_feedback, parent, false, null);

        binding = (ItemProductFeedbackBinding) view;
        return new FeedbackViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeedbackViewHolder feedbackViewHolder = (FeedbackViewHolder) holder;

        FeedbackDtoItem item = items.get(position);

        // A reused holder starts unanswered, with a null rating, empty comments and no thumb tint.
        // comments is set to "" before the text is cleared, so the watcher sees matching text and
        // sends no update.
        feedbackViewHolder.rating = null;
        feedbackViewHolder.comments = "";
        feedbackViewHolder.binding.productComments.setText("");
        feedbackViewHolder.setCommentsFocusable(false);
        feedbackViewHolder.binding.imageViewLike.setColorFilter(null);
        feedbackViewHolder.binding.imageViewDislike.setColorFilter(null);

        feedbackViewHolder.binding.productLabel.setText(item.getLabel());

        // The image is hidden when the URL is null or when StringsKt.isBlank returns true for it.
        boolean val = item.getImageUrl() == null || StringsKt.isBlank(item.getImageUrl());

        if (val) {
            feedbackViewHolder.binding.productImage.setVisibility(View.GONE);
        } else {
            feedbackViewHolder.binding.productImage.setVisibility(View.VISIBLE);
            feedbackViewHolder.binding.productImage.setImageURI(item.getImageUrl());
        }

        // Only STARS shows the star bar. THUMBS and every other rating type show the thumbs
        // layout.
        switch (ratingType) {
            case STARS:
                feedbackViewHolder.binding.ratingView.setVisibility(View.VISIBLE);
                feedbackViewHolder.binding.likesLayout.setVisibility(View.GONE);
                break;

            case THUMBS:
                feedbackViewHolder.binding.ratingView.setVisibility(View.GONE);
                feedbackViewHolder.binding.likesLayout.setVisibility(View.VISIBLE);
                break;

            default:
                feedbackViewHolder.binding.ratingView.setVisibility(View.GONE);
                feedbackViewHolder.binding.likesLayout.setVisibility(View.VISIBLE);
                break;
        }

        // Only the last row sets a white background here; other rows keep the layout's own.
        if (position == items.size() - 1) {
            feedbackViewHolder.itemView.setBackground(new ColorDrawable(ContextCompat.getColor(context, R.color.white)));
        } else {
            // Restoring the captured background undoes the white set when this holder was last
            // bound as the final row.
            feedbackViewHolder.itemView.setBackground(feedbackViewHolder.defaultBackground);
        }
    }

    public final class FeedbackViewHolder extends RecyclerView.ViewHolder {

        public static final int VIEW_TYPE_ITEM = 0;
        public ItemProductFeedbackBinding binding;
        public String comments;
        /**
         * Null means no rating has been given yet; a star rating is stored here as a double, for
         * example 3.5f becomes 3.5.
         */
        public Double rating;
        private final Drawable defaultBackground;

        public FeedbackViewHolder(ItemProductFeedbackBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            // This is captured before any binding, so it is the layout's own background rather
            // than the last-row white.
            defaultBackground = binding.getRoot().getBackground();
            comments = "";

            setCommentsFocusable(false);

            this.binding.imageViewDislike.setOnClickListener(new ClickHandler(FeedbackAdapter.this, this, 2));

            this.binding.imageViewLike.setOnClickListener(new ViewClickHandler(FeedbackAdapter.this, this, 3));

            // ActionHandler kind 0 receives the adapter and this holder, and it reads the item by
            // the holder's position when fired, so it stays correct across rebinds.
            this.binding.ratingView.setOnRatingChangeListener(new ActionHandler(FeedbackAdapter.this, this, 0));

            TextView productComments = this.binding.productComments;

            productComments.addTextChangedListener(new CommentsTextWatcher(FeedbackAdapter.this, this));
        }

        /**
         * Per the Android View API, setFocusableInTouchMode(true) also makes the view focusable,
         * and setFocusable(false) also clears focusable-in-touch-mode.
         */
        public final void setCommentsFocusable(boolean isSelected) {
            if (isSelected) {
                binding.productComments.setFocusableInTouchMode(true);
            } else {
                binding.productComments.setFocusable(false);
            }
        }

        /**
         * true tints the like button and clears dislike; false does the reverse, so exactly one
         * thumb shows as selected after each call.
         */
        public final void setThumbSelected(boolean isSelected) {
            if (isSelected) {
                binding.imageViewLike.setColorFilter(ContextCompat.getColor(context, R.color.thumbSelectedColor));

                binding.imageViewDislike.setColorFilter(null);
            } else {
                binding.imageViewLike.setColorFilter(null);

                binding.imageViewDislike.setColorFilter(ContextCompat.getColor(context, R.color.thumbSelectedColor));
            }
        }

        public final class CommentsTextWatcher implements TextWatcher {
            public final FeedbackAdapter adapter;
            public final FeedbackViewHolder holder;

            public CommentsTextWatcher(FeedbackAdapter adapter, FeedbackViewHolder holder) {
                this.adapter = adapter;
                this.holder = holder;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                String text = holder.binding.productComments.getText().toString();
                // Returning when the text equals the stored comments skips the clear done during
                // binding, so only real edits notify.
                if (text.equals(holder.comments)) {
                    return;
                }

                // The item is looked up at edit time by the holder's current position.
                FeedbackDtoItem item = adapter.items.get(holder.getBindingAdapterPosition());

                holder.comments = text;

                if (adapter.listener != null) {
                    // The holder's rating is sent as it stands, which is null if no star has been
                    // set yet.
                    adapter.listener.onRatingChanged(new ProductRatingParam(item.getId(), item.getLabel(), holder.rating, holder.comments));
                }
            }
        }
    }
}
