package zoneinfo

import android.content.Context
import org.joda.time.DateTimeZone
import org.joda.time.tz.Provider
import java.io.IOException

/**
 * Every time zone, read from the zone data that ships with joda-time.
 */
class ZoneInfoProvider @Throws(IOException::class) constructor(context: Context) : Provider {
    private val delegate = org.joda.time.tz.ZoneInfoProvider("org/joda/time/tz/data", context.classLoader)

    override fun getZone(id: String?): DateTimeZone? = delegate.getZone(id)

    override fun getAvailableIDs(): MutableSet<String> = delegate.availableIDs
}
