/*
 * Grants geolocation to every web origin that asks, without prompting the user; the false third
 * argument tells WebView not to remember the grant.
 */
package app.image;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

import kotlin.jvm.internal.Intrinsics;

public final class GeoPermissionChromeClient extends WebChromeClient {
    @Override
    public void onGeolocationPermissionsShowPrompt(
            String origin,
            GeolocationPermissions.Callback callback) {
        Intrinsics.checkNotNullParameter(origin, "origin");
        Intrinsics.checkNotNullParameter(callback, "callback");
        callback.invoke(origin, true, false);
    }
}
