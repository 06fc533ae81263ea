// Stand-in for SimpleRatingBar (com.willy.ratingbar, com.github.ome450901:SimpleRatingBar): it is
// published only on JitPack, which is not reachable here.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

/** The rating bar whose stars grow when chosen; here it behaves as [BaseRatingBar]. */
public class ScaleRatingBar extends BaseRatingBar {
    public ScaleRatingBar(Context context) { super(context); }

    public ScaleRatingBar(Context context, AttributeSet attrs) { super(context, attrs); }

    public ScaleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
