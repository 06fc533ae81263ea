package n3;

import java.util.Calendar;

/** Stands for the calendar library's DateUtils (machine-renamed). */
public final class e_2 {
    private e_2() {
    }

    /** getCalendar: today at midnight. */
    public static Calendar a() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
