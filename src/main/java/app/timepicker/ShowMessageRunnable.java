/*
 * Runnable that shows a message with the given title and message through AppUtils.
 */
package app.timepicker;

import com.dravirel.module.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ShowMessageRunnable implements Runnable {
    public final String title;
    public final String message;

    public ShowMessageRunnable(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public final void run() {
        String title = this.title;
        String message = this.message;
        // Only title goes through Intrinsics.checkNotNullParameter; message is passed on as given.
        Intrinsics.checkNotNullParameter(title, "$title");
        // Runs on whatever thread executes the runnable; the caller chooses it.
        AppUtils.showMessage(title, message);
    }
}
