package zoneprovider

import org.joda.time.DateTimeZone
import org.joda.time.tz.Provider
import org.joda.time.tz.UTCProvider

/**
 * The zone provider installed first, before the full zone data is read: it knows UTC only.
 */
class DefaultZoneProvider : Provider {
    private val delegate = UTCProvider()

    override fun getZone(id: String?): DateTimeZone? = delegate.getZone(id)

    override fun getAvailableIDs(): MutableSet<String> = delegate.availableIDs
}
