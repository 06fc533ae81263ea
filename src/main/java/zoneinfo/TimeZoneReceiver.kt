/*
 * When a time-zone broadcast arrives, sets joda-time's default zone from the intent's "time-zone"
 * id. Without an id, it uses the JVM's default zone.
 */
package zoneinfo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.joda.time.DateTimeZone
import java.util.TimeZone

/**
 * Keeps joda-time's default zone in step when the device's time zone changes.
 */
class TimeZoneReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val id = intent.getStringExtra("time-zone")
        try {
            val zone = if (id != null) DateTimeZone.forID(id) else DateTimeZone.forTimeZone(TimeZone.getDefault())
            DateTimeZone.setDefault(zone)
        } catch (e: IllegalArgumentException) {
            DateTimeZone.setDefault(DateTimeZone.forTimeZone(TimeZone.getDefault()))
        }
    }
}
