package app.ui;

import java.util.Calendar;

/** A day the user selected on the calendar. */
public final class SelectedDay {
    public final Calendar calendar;

    public SelectedDay(Calendar calendar) {
        this.calendar = calendar;
    }
}
