/*
 * Exposes a share method to JavaScript running in a WebView: it logs the link, title and image
 * reference, turns the image reference into a Uri through BitmapShareView, and opens the system
 * share chooser with the link as text and that Uri attached.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import app.image.BitmapShareView;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class ShareBridge {
    public Context context;
    public FragmentActivity activity;

    @JavascriptInterface
    public final void share(String url, String title, String image) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(title, "title");
        // Each argument must be non-null; a null passed from JavaScript makes these checks throw
        // before anything is shared.
        Intrinsics.checkNotNullParameter(image, "image");
        final Timber.Forest tree = Timber.Forest;
        tree.d("URL -> " + url);
        tree.d("TITLE -> " + title);
        tree.d("IMAGE -> " + image);
        final BitmapShareView bitmap = new BitmapShareView(this.context, this.activity);
        synchronized (bitmap) {
            Uri uri = bitmap.fetchBitmapUri(image);
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, url);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.setType("image/*");
            // Lets the app picked in the chooser read the attached Uri.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            final Intent chooseIntent = Intent.createChooser(share, title);
            bitmap.getContext().startActivity(chooseIntent);
        }
    }

    public ShareBridge(Context context, FragmentActivity activity) {
        this.context = context;
        this.activity = activity;
    }
}
