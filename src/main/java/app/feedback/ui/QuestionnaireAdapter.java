/*
 * Lists questionnaire items, each showing a comment box, a star bar or thumb buttons according to
 * the item's own rating type. Unlike the product feedback list, answers are written straight into
 * the Questionnaire objects, with the rating kept as text. Bind restores each row's widgets from
 * those objects. Widget handlers look up the item by the holder's position and pass the changed
 * Questionnaire to the listener.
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
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.MixedClickListener;

import com.dravirel.module.databinding.ItemProductFeedbackBinding;
import com.dravirel.module.pojos.Questionnaire;
import com.dravirel.module.presentation.banner.BannerClickListener;

import java.util.List;

import uk.co.dranora.R;

public final class QuestionnaireAdapter extends RecyclerView.Adapter {

    public QuestionnaireRatingListener listener;
    public Context context;
    public List<Questionnaire> items;

    public QuestionnaireAdapter(Context context, List<Questionnaire> items, String sequenceNumber) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no parent passed, the root's layout params from the XML are not applied.
        ItemProductFeedbackBinding binding = ItemProductFeedbackBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new QuestionnaireViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuestionnaireViewHolder questionnaireViewHolder = (QuestionnaireViewHolder) holder;

        Questionnaire questionnaire = items.get(position);

        questionnaireViewHolder.binding.productLabel.setText(questionnaire.getItemLabel());

        // THUMBS and YES_NO both use the thumbs layout; the comment box is shown only for COMMENT.
        switch (questionnaire.getQuestionnaireRatingType()) {
            case THUMBS:
                questionnaireViewHolder.binding.productComments.setVisibility(View.GONE);
                questionnaireViewHolder.binding.ratingView.setVisibility(View.GONE);
                questionnaireViewHolder.binding.likesLayout.setVisibility(View.VISIBLE);
                break;

            case YES_NO:
                questionnaireViewHolder.binding.productComments.setVisibility(View.GONE);
                questionnaireViewHolder.binding.ratingView.setVisibility(View.GONE);
                questionnaireViewHolder.binding.likesLayout.setVisibility(View.VISIBLE);
                break;

            case STARS:
                questionnaireViewHolder.binding.productComments.setVisibility(View.GONE);
                questionnaireViewHolder.binding.ratingView.setVisibility(View.VISIBLE);
                questionnaireViewHolder.binding.likesLayout.setVisibility(View.GONE);
                break;

            case COMMENT:
                questionnaireViewHolder.binding.productComments.setVisibility(View.VISIBLE);
                questionnaireViewHolder.binding.ratingView.setVisibility(View.GONE);
                questionnaireViewHolder.binding.likesLayout.setVisibility(View.GONE);
                break;

            default:
                break;
        }

        // A reused row shows this item's own answer (comment, stars, thumb), not the last item's.
        // The listener is held back meanwhile, so restoring the widgets is not taken as an answer.
        QuestionnaireRatingListener answerListener = listener;
        listener = null;
        // A null comment shows as empty, and setText runs only when the shown text differs.
        String comments = questionnaire.getComments() == null ? "" : questionnaire.getComments();
        if (!comments.contentEquals(questionnaireViewHolder.binding.productComments.getText())) {
            questionnaireViewHolder.binding.productComments.setText(comments);
        }
        // A null rating shows as 0 stars; for example, "3.5" parses to 3.5f. Float.parseFloat
        // throws NumberFormatException on text that is not a number.
        float rating = questionnaire.getRating() == null ? 0f : Float.parseFloat(questionnaire.getRating());
        if (rating != questionnaireViewHolder.binding.ratingView.getRating()) {
            questionnaireViewHolder.binding.ratingView.setRating(rating);
        }
        // Without a rating, both thumbs are cleared. A rating above 0 selects like and 0 or below
        // selects dislike; for example, "1.0" tints like and "0.0" tints dislike.
        if (questionnaire.getRating() == null) {
            questionnaireViewHolder.binding.imageViewLike.setColorFilter(null);
            questionnaireViewHolder.binding.imageViewDislike.setColorFilter(null);
        } else {
            questionnaireViewHolder.setThumbSelected(rating > 0);
        }
        listener = answerListener;

        // Only the last row gets a white background; other rows get back the background captured
        // at creation.
        if (position == items.size() - 1) {
            questionnaireViewHolder.itemView.setBackground(new ColorDrawable(ContextCompat.getColor(context, R.color.white)));
        } else {
            questionnaireViewHolder.itemView.setBackground(questionnaireViewHolder.defaultBackground);
        }
    }

    public final class QuestionnaireViewHolder extends RecyclerView.ViewHolder {

        public static final int VIEW_TYPE_ITEM = 0;
        public ItemProductFeedbackBinding binding;
        private final Drawable defaultBackground;

        public QuestionnaireViewHolder(ItemProductFeedbackBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            // This is captured before any binding, so it is the layout's own background.
            this.defaultBackground = binding.getRoot().getBackground();

            // The handlers receive the adapter and this holder; the star handler,
            // MultiActionHandler kind 0, writes into the item at the holder's current position.
            binding.imageViewDislike.setOnClickListener(new MixedClickListener(QuestionnaireAdapter.this, this, 1));

            this.binding.ratingView.setOnRatingChangeListener(new MultiActionHandler(QuestionnaireAdapter.this, this, 0));

            this.binding.imageViewLike.setOnClickListener(new BannerClickListener(QuestionnaireAdapter.this, this, 1));

            TextView productComments = this.binding.productComments;

            productComments.addTextChangedListener(new CommentsTextWatcher(QuestionnaireAdapter.this, this));
        }

        /**
         * This is the same either-or tinting as the product list, but it uses secondaryColor.
         */
        public final void setThumbSelected(boolean isSelected) {
            if (isSelected) {
                binding.imageViewLike.setColorFilter(ContextCompat.getColor(context, R.color.secondaryColor));

                binding.imageViewDislike.setColorFilter(null);
            } else {
                binding.imageViewLike.setColorFilter(null);

                binding.imageViewDislike.setColorFilter(ContextCompat.getColor(context, R.color.secondaryColor));
            }
        }

        public final class CommentsTextWatcher implements TextWatcher {
            public final QuestionnaireAdapter adapter;
            public final QuestionnaireViewHolder holder;

            public CommentsTextWatcher(QuestionnaireAdapter adapter, QuestionnaireViewHolder holder) {
                this.adapter = adapter;
                this.holder = holder;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                Questionnaire questionnaire = adapter.items.get(holder.getBindingAdapterPosition());

                // Every text change is written to the item with no equality check, including text
                // set during bind, which is why bind holds the listener back.
                questionnaire.setComments(holder.binding.productComments.getText().toString());

                if (adapter.listener != null) {
                    adapter.listener.onRatingChanged(questionnaire);
                }
            }
        }
    }
}
