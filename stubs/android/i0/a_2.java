package i0;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Stands for androidx.core.content.ContextCompat (machine-renamed); each member hands on to it.
 */
public final class a_2 {
    private a_2() {
    }

    /** ContextCompat.checkSelfPermission. */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** ContextCompat.getColor. */
    public static int b(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    /** ContextCompat's drawable lookup. */
    public static final class c_2 {
        private c_2() {
        }

        /** ContextCompat.getDrawable. */
        public static Drawable b(Context context, int drawableId) {
            return ContextCompat.getDrawable(context, drawableId);
        }
    }
}
