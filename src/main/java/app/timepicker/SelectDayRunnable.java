/*
 * Runnable run after a calendar day is picked. It hides progress and, if the fragment has a
 * selected day, shows the store-timing radio button with the selected time range. It then copies
 * that range and the picked date into the selected DaySchedule. With no selected day, it does
 * nothing beyond hiding progress.
 */
package app.timepicker;

import android.view.View;

import com.dravirel.module.databinding.FragmentTimePickerBinding;
import com.dravirel.module.presentation.time_picker.TimePickerFragment;
import com.dravirel.module.utils.AppUtils;

import com.applandeo.materialcalendarview.EventDay;

import org.joda.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

public final class SelectDayRunnable implements Runnable {
    public final TimePickerFragment fragment;
    public final EventDay eventDay;

    public SelectDayRunnable(TimePickerFragment timePickerFragment, EventDay eventDay) {
        this.fragment = timePickerFragment;
        this.eventDay = eventDay;
    }

    public final void run() {
        TimePickerFragment timePickerFragment = this.fragment;
        EventDay eventDay = this.eventDay;
        Intrinsics.checkNotNullParameter(timePickerFragment, "this$0");
        Intrinsics.checkNotNullParameter(eventDay, "$eventDay");
        AppUtils.hideProgress();
        // The null check makes this branch the only place the binding is read, so a missing
        // selection never touches the views.
        if (timePickerFragment.selectedDay != null) {
            // binding is read again before each use. If it is null at any read, Intrinsics.throwUninitializedPropertyAccessException gets
            // "binding" and throw null raises a NullPointerException.
            FragmentTimePickerBinding fragmentTimePickerBinding = timePickerFragment.binding;
            if (fragmentTimePickerBinding != null) {
                fragmentTimePickerBinding.radioButtonStoreTiming.setVisibility(View.VISIBLE);
                FragmentTimePickerBinding fragmentTimePickerBinding2 = timePickerFragment.binding;
                if (fragmentTimePickerBinding2 != null) {
                    // The same selectedTimeRange string becomes both the button text and the
                    // schedule label.
                    fragmentTimePickerBinding2.radioButtonStoreTiming.setText(timePickerFragment.selectedTimeRange);
                    FragmentTimePickerBinding fragmentTimePickerBinding3 = timePickerFragment.binding;
                    if (fragmentTimePickerBinding3 != null) {
                        fragmentTimePickerBinding3.radioButtonStoreTiming.getTextColors();
                        DaySchedule daySchedule = timePickerFragment.selectedDay;
                        if (daySchedule != null) {
                            // Written into the fragment's selectedDay itself, so the new label is
                            // visible to anything holding that object.
                            daySchedule.label = timePickerFragment.selectedTimeRange;
                        }
                        if (daySchedule != null) {
                            // Converting the calendar's Date to LocalDate drops the time of day.
                            // For example, any moment on a given day becomes that day's date.
                            daySchedule.date = new LocalDate(eventDay.getCalendar().getTime());
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
