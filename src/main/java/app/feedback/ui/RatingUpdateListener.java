/*
 * Merges product rating events into the sheet's ratings list by product id, with two null ids
 * counting as equal. Unlike the questionnaire version, a matched entry is kept and its comments
 * and rating are overwritten, so any other reference to that object sees the change. Unmatched
 * events are appended as they are.
 */
package app.feedback.ui;

import com.dravirel.module.pojos.ProductRatingParam;
import com.dravirel.module.presentation.feedback.FeedbackSheet;

import java.util.Objects;

public final class RatingUpdateListener implements FeedbackAdapter.RatingListener {
    public final FeedbackSheet sheet;

    @Override
    public final void onRatingChanged(ProductRatingParam prod) {
        ProductRatingParam existing = null;
        for (ProductRatingParam ratings: FeedbackSheet.getProductsRatingsList(sheet)) {
            if (Objects.equals(ratings.getProductId(), prod.getProductId())) {
                existing = ratings;
                break;
            }
        }

        if (existing != null) {
            int position = FeedbackSheet.getProductsRatingsList(sheet).indexOf(existing);
            // Null values from the event overwrite stored ones; for example, a comment typed
            // before any star arrives with a null rating.
            existing.setComments(prod.getComments());
            existing.setRating(prod.getRating());
            FeedbackSheet.getProductsRatingsList(sheet).set(position, existing);
        } else {
            FeedbackSheet.getProductsRatingsList(sheet).add(prod);
        }
    }

    public RatingUpdateListener(FeedbackSheet sheet) {
        this.sheet = sheet;
    }
}
