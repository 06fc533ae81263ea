package app.timepicker;

import com.dravirel.module.utils.AppUtils;

import pr.x_2;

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
        // Only title goes through x_2.l; message is passed on as given.
        x_2.l(title, "$title");
        AppUtils.showMessage(title, message);
    }
}
