/*
 * Bitmap and file helpers: a tint that recolors a cropped copy of a bitmap, a recursive directory
 * delete, and a lookup of a cache folder named dravirel.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Environment;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class StorageUtils {
    /** Copies the bitmap without its last row and column and paints it in the given color. */
    @kotlin.jvm.JvmStatic
    public static final Bitmap tint(final Bitmap bitmap, final int n) {
        // Example: a 100x80 bitmap yields a 99x79 copy, while a width or height of 1 gives zero
        // and createBitmap throws. The copy is mutable because a Canvas can only draw into a
        // mutable bitmap.
        final Bitmap resultBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth() - 1, bitmap.getHeight() - 1).copy(Bitmap.Config.ARGB_8888, true);
        // SRC_IN keeps each pixel's alpha and replaces its color with n, so transparent areas stay
        // transparent.
        final PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(n, PorterDuff.Mode.SRC_IN);
        final Paint paint = new Paint();
        paint.setColorFilter(colorFilter);
        new Canvas(resultBitmap).drawBitmap(resultBitmap, 0.0f, 0.0f, paint);
        Intrinsics.checkNotNullExpressionValue(resultBitmap, "resultBitmap");
        return resultBitmap;
    }

    /**
     * Returns false without deleting anything when file is not a directory, a plain file included,
     * or when listing fails. Children are deleted depth first, and the first failure stops the
     * walk with false and leaves the rest in place. An empty directory is simply deleted.
     */
    public static final boolean deleteRecursively(final File file) {
        boolean b = false;
        if (!file.isDirectory()) {
            return false;
        }
        final String[] list = file.list();
        if(list != null) {
            final int length = list.length;
            int i = 0;
            while (i < length) {
                final String s = list[i];
                ++i;
                final File child = new File(file, s);
                if (!(child.isDirectory() ? deleteRecursively(child) : child.delete())) {
                    return b;
                }
            }
            b = file.delete();
        }
        return b;
    }

    /**
     * Returns null when context is null or has no external cache dir, even if an internal cache
     * exists. The "dravirel" subfolder is not created here.
     */
    public static final File getCacheDirectory(final Context context) {
        if (context == null) {
            return null;
        }
        if (context.getExternalCacheDir() == null) {
            return null;
        }
        final File cacheDir;
        // The internal cache is used only when external storage is both not mounted and removable;
        // unmounted built-in storage still gets the external cache dir.
        if (!Intrinsics.areEqual("mounted", Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) {
            cacheDir = context.getCacheDir();
        }
        else {
            cacheDir = context.getExternalCacheDir();
            Intrinsics.checkNotNull(cacheDir);
        }
        final String path = cacheDir.getPath();
        return new File(path + File.separator + "dravirel");
    }
}
