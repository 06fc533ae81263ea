/*
 * Download handler for the profile web view that turns blob downloads into base64 data handed to a
 * page-side bridge. Without storage write permission it only requests that permission, so the same
 * download has to be started again once it is granted. With permission, a blob: URL is escaped and
 * embedded in a script run in the web view. The script fetches the blob, reads it as a data URL
 * and calls Android.processBase64Data; URLs not starting with blob: get no handling here.
 */
package app.profile.ui;

import android.webkit.DownloadListener;
import android.webkit.WebView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import logging.DebugLog;
import app.ui3.PdfDownloadBridge;

import com.dravirel.module.databinding.ProfileWebviewActivityBinding;
import com.dravirel.module.presentation.profile.ProfileWebViewFragment;
import com.dravirel.module.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import uk.co.dranora.R;

public final class WebDownloadListener implements DownloadListener {
    public final ProfileWebViewFragment fragment;
    public final PdfDownloadBridge jsDownloadInterface;
    public WebDownloadListener(ProfileWebViewFragment fragment, PdfDownloadBridge bridge){
        this.fragment = fragment;
        this.jsDownloadInterface = bridge;
    }
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        ProfileWebViewFragment fragment = this.fragment;
        PdfDownloadBridge jsDownloadInterface = this.jsDownloadInterface;
        ProfileWebViewFragment.Companion companion = ProfileWebViewFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(jsDownloadInterface, "$jsDownloadInterface");
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // 0 is PackageManager.PERMISSION_GRANTED; any other result triggers the permission request
        // with request code 777, which comes back in the activity's permission result callback.
        if (!(ContextCompat.checkSelfPermission(requireActivity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0)) {
            ActivityCompat.requestPermissions(fragment.requireActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 777);
        } else {
            Intrinsics.checkNotNullExpressionValue(url, "url");
            // The prefix test is case-sensitive (ignoreCase false), so only a lowercase blob:
            // prefix matches.
            if (StringsKt.startsWith(url, "blob:", false)) {
                ProfileWebviewActivityBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                WebView webView = binding.webView;
                Intrinsics.checkNotNullExpressionValue(mimeType, "mimeType");
                DebugLog.logger.log("Downloading " + url + " ...");

                // The downloading message uses the bridge's context and appears before the fetch;
                // evaluateJavascript runs asynchronously with no result callback.
                AppUtils.showMessage(jsDownloadInterface.context.getString(R.string.downloading));
                // Both values go inside single-quoted JavaScript string literals, so they are
                // escaped first; an unescaped quote in the URL would end the literal early.
                String jsUrl = toJsStringContent(url);
                String jsMimeType = toJsStringContent(mimeType);
                // Blob URLs are only readable inside the page, so the page converts the blob to base64 and hands it to the Android bridge
                webView.evaluateJavascript("javascript: (() => {async function getBase64StringFromBlobUrl() {" + "const xhr = new XMLHttpRequest();" + "xhr.open('GET', '" + jsUrl + "', true);" + "xhr.setRequestHeader('Content-type', '" + jsMimeType + "');" + "xhr.responseType = 'blob';" + "xhr.onload = () => {" + "if (xhr.status === 200) {" + "const blobResponse = xhr.response;" + "const fileReaderInstance = new FileReader();" + "fileReaderInstance.readAsDataURL(blobResponse);" + "fileReaderInstance.onloadend = () => {" + "console.log('Downloaded' + ' ' + '" + jsUrl + "' + ' ' + 'successfully!');" + "const base64data = fileReaderInstance.result;" + "Android.processBase64Data(base64data);" + "}" + "}" + "};" + "xhr.send();" + "}" + "getBase64StringFromBlobUrl();" + "}) ()", null);
            }
        }
    }

    private static String toJsStringContent(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // The set is backslash, both quotes, angle brackets, every control character below
            // 0x20, and U+2028 and U+2029, which older JavaScript engines treat as line ends
            // inside literals.
            if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c < 0x20 || c == (char) 0x2028 || c == (char) 0x2029) {
                // Locale.ROOT keeps the hex digits ASCII whatever the device locale.
                sb.append(String.format(java.util.Locale.ROOT, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

}
