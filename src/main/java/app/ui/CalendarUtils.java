package app.ui;

import java.util.Calendar;

/** Calendar helpers of the calendar callbacks. */
public final class CalendarUtils {
    private CalendarUtils() {
    }

    /** Moves {@code calendar} in place to midnight of its day. */
    public static void normalize(Calendar calendar) {
        CalendarDates.normalize(calendar);
    }
}
