/*
 * At the end of a shared-element transition, walks every shared view and animates each
 * PhotoDraweeView back to scale 1.0; views of any other type are left as they are.
 */
package app.image;

import android.view.View;

import androidx.core.app.SharedElementCallback;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import me.relex.photodraweeview.PhotoDraweeView;

public final class PhotoSharedElementCallback extends SharedElementCallback {
    @Override
    public final void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
        // Each list is null-checked first, so a null argument throws before any view is changed.
        Intrinsics.checkNotNullParameter(sharedElementNames, "sharedElementNames");
        Intrinsics.checkNotNullParameter(sharedElements, "sharedElements");
        Intrinsics.checkNotNullParameter(sharedElementSnapshots, "sharedElementSnapshots");
        // Reset zoomed photos to their original scale during the transition
        for (View view : sharedElements) {
            if (view instanceof PhotoDraweeView) {
                ((PhotoDraweeView) view).setScale(1.0f, true);
            }
        }
    }
}
