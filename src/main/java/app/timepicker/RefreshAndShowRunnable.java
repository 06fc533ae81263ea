/*
 * Runnable that resets the time picker and then shows a message. It hides progress, clears the
 * selected time, refreshes closed days and only then shows the title and message, so the message
 * appears over the refreshed state.
 */
package app.timepicker;

import com.dravirel.module.presentation.time_picker.TimePickerFragment;
import com.dravirel.module.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshAndShowRunnable implements Runnable {
    public final TimePickerFragment fragment;
    public final String title;
    public final String message;

    public RefreshAndShowRunnable(TimePickerFragment timePickerFragment, String title, String message) {
        this.fragment = timePickerFragment;
        this.title = title;
        this.message = message;
    }

    public final void run() {
        TimePickerFragment timePickerFragment = this.fragment;
        String title = this.title;
        String message = this.message;
        Intrinsics.checkNotNullParameter(timePickerFragment, "this$0");
        // title is checked for null; message is passed on unchecked.
        Intrinsics.checkNotNullParameter(title, "$title");
        AppUtils.hideProgress();
        timePickerFragment.clearSelectedTime();
        timePickerFragment.refreshClosedDays();
        AppUtils.showMessage(title, message);
    }
}
