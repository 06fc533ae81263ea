package request;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

/**
 * Glide request options with the short transform call the store cells use.
 */
public class RequestOptions extends com.bumptech.glide.request.RequestOptions {
    /** Applies the bitmap transformation; required is always honoured as true by Glide here. */
    public final RequestOptions t(Transformation<Bitmap> transformation, boolean required) {
        transform(transformation);
        return this;
    }
}
