package app.product;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

import app.callbacks.e0;

import java.util.List;

// keeps the shared image views visible during the transition
public final class ImageTransitionCallback extends e0 {
    @Override
    public final void a(List<String> names, List<? extends View> views, List<? extends View> otherViews) {
        // Only SimpleDraweeView instances are set visible (0 is View.VISIBLE). Other shared views
        // keep their visibility.
        for (View view : views) {
            if (view instanceof SimpleDraweeView) {
                view.setVisibility(0);
            }
        }
    }
}
