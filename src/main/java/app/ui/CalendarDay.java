package app.ui;

import java.util.Calendar;

/** A day of the calendar, held as a Calendar. */
public final class CalendarDay {
    public final Calendar calendar;

    public CalendarDay(Calendar calendar) {
        this.calendar = calendar;
    }
}
