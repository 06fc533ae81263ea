package zoneloader

/**
 * Whether the zone data and the time-zone receiver were installed in this process.
 */
object ZoneInfoLoader {
    @JvmStatic
    @Volatile
    var loaded: Boolean = false
}
