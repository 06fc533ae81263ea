package images;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target that hands the loaded image to onResourceReady(Object), without the transition.
 */
public abstract class ImageTarget<T> extends CustomTarget<T> {
    @Override
    public final void onResourceReady(@NonNull T resource, @Nullable Transition<? super T> transition) {
        onResourceReady((Object) resource);
    }

    public abstract void onResourceReady(Object resource);
}
