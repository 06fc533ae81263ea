/*
 * Turns a colour resource id into a colour int through ContextCompat, which handles
 * platform-version differences.
 */
package colors;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Resolves colour resources for list rows.
 */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
