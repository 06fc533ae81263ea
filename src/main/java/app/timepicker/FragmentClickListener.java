/*
 * Dialog click handler that passes the dialog to the fragment's static onAlertDismiss with its
 * fragment, whichever button was pressed.
 */
package app.timepicker;

import android.content.DialogInterface;

import com.dravirel.module.presentation.time_picker.TimePickerFragment;

public final class FragmentClickListener implements DialogInterface.OnClickListener {
    public final TimePickerFragment fragment;

    public FragmentClickListener(TimePickerFragment timePickerFragment) {
        this.fragment = timePickerFragment;
    }

    public final void onClick(DialogInterface dialogInterface, int n) {
        TimePickerFragment.onAlertDismiss(this.fragment, dialogInterface);
    }
}
