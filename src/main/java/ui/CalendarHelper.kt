package ui

import java.util.Calendar

/** Calendar helpers of the time picker. */
object CalendarHelper {
    /** A new Calendar at the current time in the default time zone and locale. */
    @JvmStatic
    fun newCalendar(): Calendar = Calendar.getInstance()
}
