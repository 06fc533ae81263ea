// Stand-in for PhotoDraweeView (me.relex:photodraweeview): no version of it is served by the
// registry.
package me.relex.photodraweeview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A Fresco image view that zooms: a double tap toggles between the minimum and the medium scale,
 * a single tap is reported to the photo tap listener.
 */
public class PhotoDraweeView extends SimpleDraweeView {
    public static final float MIN_SCALE = 1.0f;
    public static final float MID_SCALE = 1.75f;
    public static final float MAX_SCALE = 3.0f;

    private float scale = MIN_SCALE;
    private OnPhotoTapListener photoTapListener;
    private final GestureDetector gestures;

    public PhotoDraweeView(Context context) { this(context, null); }

    public PhotoDraweeView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public PhotoDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onDown(MotionEvent e) { return true; }

            @Override public boolean onSingleTapConfirmed(MotionEvent e) {
                if (photoTapListener == null || getWidth() == 0 || getHeight() == 0) return false;
                photoTapListener.onPhotoTap(PhotoDraweeView.this, e.getX() / getWidth(), e.getY() / getHeight());
                return true;
            }

            @Override public boolean onDoubleTap(MotionEvent e) {
                setScale(scale < MID_SCALE ? MID_SCALE : MIN_SCALE, true);
                return true;
            }
        });
        setClickable(true);
    }

    /** Shows the photo at [uri]. */
    public void setPhotoUri(Uri uri) {
        setScale(MIN_SCALE, false);
        setImageURI(uri);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) { this.photoTapListener = listener; }

    public OnPhotoTapListener getOnPhotoTapListener() { return photoTapListener; }

    public float getScale() { return scale; }

    /** Zooms to [scale] (kept between the minimum and maximum), animated when [animate]. */
    public void setScale(float scale, boolean animate) {
        this.scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        if (animate) {
            animate().scaleX(this.scale).scaleY(this.scale).setDuration(200).start();
        } else {
            setScaleX(this.scale);
            setScaleY(this.scale);
        }
    }

    public void setScale(float scale) { setScale(scale, false); }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
