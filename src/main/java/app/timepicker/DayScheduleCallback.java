/*
 * Reacts to a loaded day schedule in the time picker. A closed day only shows a toast. The first
 * open schedule fills the fragment's adapter with that day's slots and sets the header. Every
 * later open schedule is handed back through returnSelection. The fragment's firstLoad flag
 * decides between the last two, and this callback clears it, so the order of loads matters.
 */
package app.timepicker;

import android.widget.BaseAdapter;

import com.dravirel.module.presentation.time_picker.TimePickerFragment;
import com.dravirel.module.utils.AppUtils;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import uk.co.dranora.R;

public final class DayScheduleCallback implements TimePickerView.ScheduleCallback {
    public final TimePickerFragment fragment;

    public DayScheduleCallback(TimePickerFragment timePickerFragment) {
        this.fragment = timePickerFragment;
    }

    public final void onScheduleLoaded(DaySchedule daySchedule) {
        TimePickerFragment timePickerFragment = this.fragment;
        Objects.requireNonNull(timePickerFragment);
        // The closed check runs first, so a closed day never consumes firstLoad.
        if (!daySchedule.isOpen) {
            String string = timePickerFragment.getString(R.string.closed_on_that_day);
            AppUtils.showToast(string);
        } else if (timePickerFragment.firstLoad) {
            String string2 = timePickerFragment.getString(R.string.what_time);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.what_time)");
            timePickerFragment.setHeaderTitle(string2);
            // Cleared before the list is filled, so the next open schedule goes to
            // returnSelection.
            timePickerFragment.firstLoad = false;
            TimePickerView timePickerView = timePickerFragment.adapter;
            if (timePickerView != null) {
                // The clear comes first, so the list is replaced, not appended. With null slots
                // the list stays empty.
                timePickerView.items.clear();
                ArrayList<DaySchedule> arrayList = daySchedule.slots;
                if (arrayList != null) {
                    TimePickerView timePickerView2 = timePickerFragment.adapter;
                    if (timePickerView2 != null) {
                        timePickerView2.items.addAll(arrayList);
                    } else {
                        // The helper throws for an unset adapter; throw null is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
                BaseAdapter baseAdapter = timePickerFragment.adapter;
                if (baseAdapter != null) {
                    baseAdapter.notifyDataSetChanged();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            // The second argument is true only when the schedule carries a date.
            timePickerFragment.returnSelection(daySchedule, daySchedule.date != null);
        }
    }
}
