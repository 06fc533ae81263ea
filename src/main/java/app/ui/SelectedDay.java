package app.ui;

import android.view.View;

import java.util.Calendar;
import java.util.Objects;

/** A day the user selected on the calendar, with the label view that shows it. */
public final class SelectedDay {
    public final Calendar calendar;
    public View view;

    public SelectedDay(Calendar calendar) {
        this.calendar = calendar;
    }

    /** Two selections are equal when they are for the same day. */
    @Override
    public boolean equals(Object o) {
        return o instanceof SelectedDay && Objects.equals(calendar, ((SelectedDay) o).calendar);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(calendar);
    }
}
