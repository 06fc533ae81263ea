/*
 * Exposed to web page JavaScript through @JavascriptInterface, it saves a PDF sent as a base64
 * data URL: the header is stripped, the rest is decoded and written to the public Downloads
 * folder, and a success message is shown. Input without the PDF header is ignored.
 */
package app.ui3;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.dravirel.module.utils.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

import strings.StringUtils;

import uk.co.dranora.R;

public final class PdfDownloadBridge {

    public Context context;

    public PdfDownloadBridge(Context ctx) {
        context = ctx;
    }

    @JavascriptInterface
    public final void processBase64Data(String base64Data) throws IOException {
        Intrinsics.checkNotNullParameter(base64Data, "base64Data");

        Logger.LogTree logger = Logger.root;
        logger.log("Processing base64Data ...");

        String prefix = "";
        if (StringUtils.startsWith(base64Data, "data:application/pdf;base64", false)) {
            // PDF Base64
            prefix = "Document_" + System.currentTimeMillis() + ".pdf";
            int header = kotlin.text.StringsKt.indexOf((CharSequence) base64Data, "data:application/pdf;base64", 0, false);
            if (header >= 0) {
                // strip the data URL header, 27 characters long
                base64Data = kotlin.text.StringsKt.replaceRange((CharSequence) base64Data, header, header + 27, "").toString();
            }
        } else {
            // Clearing the data makes the guard below skip both the write and the message.
            base64Data = "";
        }

        if (prefix.length() > 0 && base64Data.length() > 0) {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), prefix);
            logger.log("Download Path: " + file.getAbsolutePath());

            byte[] pdfAsBytes = Base64.decode(base64Data, 0);
            // Passing false overwrites an existing file; a write failure throws IOException to the
            // caller, and the success message is not shown.
            try (FileOutputStream os = new FileOutputStream(file, false)) {
                os.write(pdfAsBytes);
                os.flush();
            }
            AppUtils.showMessage(context.getString(R.string.file_downloaded_successfully));
        }
    }

}
