package responses

import app.util.ServicesLoader
import com.android.volley.Response
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener
import com.dravirel.module.pojos.services.ServicesBean
import com.dravirel.module.presentation.time_picker.TimePickerFragment

/**
 * Two roles chosen by kind: 4 hands a loaded ServicesBean to a ServicesLoader (target) for
 * processing off the main thread; 3 reloads the closed days when the time picker's calendar
 * (target) moves to the next month.
 */
class ServicesResponseHandler(private val target: Any, private val kind: Int) :
    Response.Listener<Any?>, OnCalendarPageChangeListener {

    override fun onResponse(response: Any?) {
        val loader = target as ServicesLoader
        ServicesLoader.ServicesLoadTask(loader.callback).execute(response as ServicesBean?)
    }

    override fun onChange() {
        (target as TimePickerFragment).refreshClosedDays()
    }
}
