package app.ui;

import java.util.Calendar;

/** Calendar day helpers. */
public final class CalendarDates {
    private CalendarDates() {
    }

    /** Moves {@code calendar} in place to midnight of its day. */
    public static void normalize(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
