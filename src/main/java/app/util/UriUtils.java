package app.util;

import android.net.Uri;

public final class UriUtils {
    /** Parses the string, or returns null when it is null or blank. */
    @kotlin.jvm.JvmStatic
    public static final Uri parseUri(final String obj) {
        Uri parse = null;
        if(obj == null){
            return null;
        }
        else if(kotlin.text.StringsKt.trim((CharSequence) obj).toString().length() != 0){
            parse = Uri.parse(obj);
        }
        return parse;
    }
}
