/*
 * When a shared element transition ends, makes every SimpleDraweeView among the shared views
 * visible again; the names and the other views are ignored.
 */
package app.product;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.core.app.SharedElementCallback;

import java.util.List;

// keeps the shared image views visible during the transition
public final class ImageTransitionCallback extends SharedElementCallback {
    @Override
    public final void onSharedElementEnd(List<String> names, List<View> views, List<View> otherViews) {
        for (View view : views) {
            // Shared views that are not drawee views keep their visibility.
            if (view instanceof SimpleDraweeView) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }
}
