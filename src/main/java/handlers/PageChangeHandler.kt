package handlers

import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener
import com.dravirel.module.presentation.time_picker.TimePickerFragment

/**
 * Reloads the time picker's closed days when its calendar moves to the previous month.
 */
class PageChangeHandler(private val target: Any, private val kind: Int) : OnCalendarPageChangeListener {
    override fun onChange() {
        (target as TimePickerFragment).refreshClosedDays()
    }
}
