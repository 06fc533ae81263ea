/*
 * Feeds DaySchedule entries to an AdapterView. getView builds or reuses a plain TextView, fills it
 * from the entry and stores the entry in the row's tag. Each newly built row gets one
 * ClickDispatcher made with this adapter and kind 7, and recycled rows keep theirs.
 */
package app.timepicker

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.address.create.ClickDispatcher
import com.dravirel.module.utils.AppUtils

/**
 * List of the time picker: first the days, then the chosen day's time slots. A tapped row is
 * handed to listener.
 */
class TimePickerView(
    private val activity: FragmentActivity,
    @JvmField val items: ArrayList<DaySchedule>,
    val listener: ScheduleCallback
) : BaseAdapter() {

    /** Receives the tapped day or slot. */
    interface ScheduleCallback {
        fun onScheduleLoaded(daySchedule: DaySchedule)

        /**
         * Defaults to onScheduleLoaded, so an implementer that overrides only onScheduleLoaded
         * also receives selected entries.
         */
        fun onEntrySelected(entry: DaySchedule) = onScheduleLoaded(entry)
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): DaySchedule = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled view is reused only if it is a TextView; otherwise a new row is padded,
        // styled and given its click listener once.
        val row = convertView as? TextView ?: TextView(activity).apply {
            val padding = AppUtils.dpToPx(16)
            setPadding(padding, padding, padding, padding)
            gravity = Gravity.CENTER_VERTICAL
            textSize = 16f
            setOnClickListener(ClickDispatcher(this@TimePickerView, 7))
        }
        val entry = items[position]
        row.text = entry.label
        // Closed entries are still bound but drawn at 40% opacity. The tag is set on every bind,
        // so a recycled row always carries its current entry.
        row.alpha = if (entry.isOpen) 1f else 0.4f
        row.tag = entry
        return row
    }
}
