// Stand-in for SimpleRatingBar (com.willy.ratingbar, com.github.ome450901:SimpleRatingBar): it is
// published only on JitPack, which is not reachable here.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of stars showing a rating from 0 to the number of stars, in steps. Tapping a star sets
 * the rating to it; listeners hear every change.
 */
public class BaseRatingBar extends LinearLayout {
    /** Told when the rating changes, and whether the user made the change. */
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private int numStars = 5;
    private float rating;
    private float stepSize = 1f;
    private boolean clickable = true;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) { this(context, null); }

    public BaseRatingBar(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        buildStars();
    }

    private void buildStars() {
        removeAllViews();
        for (int i = 0; i < numStars; i++) {
            ImageView star = new ImageView(getContext());
            final int index = i;
            star.setOnClickListener(v -> { if (clickable) setRating(index + 1, true); });
            addView(star, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        showRating();
    }

    private void showRating() {
        for (int i = 0; i < getChildCount(); i++) {
            float fill = rating - i;
            int res = fill >= 1f ? android.R.drawable.btn_star_big_on
                    : fill > 0f ? android.R.drawable.star_big_on : android.R.drawable.btn_star_big_off;
            ((ImageView) getChildAt(i)).setImageResource(res);
        }
    }

    public void setNumStars(int numStars) {
        if (numStars <= 0) return;
        this.numStars = numStars;
        if (rating > numStars) rating = numStars;
        buildStars();
    }

    public int getNumStars() { return numStars; }

    public void setRating(float rating) { setRating(rating, false); }

    /** Sets the rating, rounded down to the step and kept within 0 and the number of stars. */
    protected void setRating(float rating, boolean fromUser) {
        float r = Math.max(0f, Math.min(numStars, rating));
        r = (float) (Math.floor(r / stepSize) * stepSize);
        this.rating = r;
        showRating();
        if (listener != null) listener.onRatingChange(this, r, fromUser);
    }

    public float getRating() { return rating; }

    public void setStepSize(float stepSize) { if (stepSize > 0) this.stepSize = stepSize; }

    public float getStepSize() { return stepSize; }

    @Override
    public void setClickable(boolean clickable) { this.clickable = clickable; }

    @Override
    public boolean isClickable() { return clickable; }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) { this.listener = listener; }
}
