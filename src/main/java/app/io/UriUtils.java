/*
 * Static helpers that classify Android Uris. Scheme checks for content, file and http/https all go
 * through a getScheme that tolerates null. A string-prefix check detects MediaStore image URIs,
 * and a constant holds the contacts display-photo URI.
 */
package app.io;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import javax.annotation.Nullable;

public final class UriUtils {

    public static final Uri DISPLAY_PHOTO_URI =
            Uri.withAppendedPath(
                    ContactsContract.AUTHORITY_URI,
                    ContactsContract.Contacts.Photo.DISPLAY_PHOTO);

    /**
     * This is a prefix test on the full string, so any item under either images collection
     * matches. Unlike the scheme checks, a null uri throws here.
     */
    public static boolean isMediaStoreUri(final Uri uriToCheck) {
        final String uriString = uriToCheck.toString();

        return uriString.startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()) ||
                uriString.startsWith(MediaStore.Images.Media.INTERNAL_CONTENT_URI.toString());
    }

    public static boolean isContentScheme(@Nullable final Uri uri) {
        // A null uri or a uri without a scheme yields a null scheme, so the result is false.
        return ContentResolver.SCHEME_CONTENT.equals(getScheme(uri));
    }

    public static boolean isFileScheme(@Nullable final Uri uri) {
        return ContentResolver.SCHEME_FILE.equals(getScheme(uri));
    }

    public static boolean isNetworkScheme(@Nullable final Uri uri) {
        final String scheme = getScheme(uri);
        // The comparison is case-sensitive, so a scheme such as "HTTP" is not reported as network.
        return "https".equals(scheme) || "http".equals(scheme);
    }

    @Nullable
    public static String getScheme(@Nullable final Uri uri) {
        return uri == null ? null : uri.getScheme();
    }
}
