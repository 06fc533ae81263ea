package com.dravirel.module.pojos.services

import java.io.Serializable

/**
 * One opening slot of a store: ISO weekday (1 Monday … 7 Sunday) with open/close times ("HH:mm").
 */
class ServiceScheduleBean : Serializable {
    var dayOfWeek: Int = 1
    @JvmField
    var isActive: Boolean = true
    var timeOpen: String? = null
    var timeClosed: String? = null
    var dailyOrderLimit: Int? = null

    /** Display form of the opening time; the raw time when the server sends none. */
    var timeOpenString: String? = null
        get() = field ?: timeOpen?.take(5)

    var timeClosedString: String? = null
        get() = field ?: timeClosed?.take(5)

    /** Minutes after midnight of the opening time. */
    fun openMinutes(): Int = toMinutes(timeOpen)

    /** True when [minutes] after midnight lies between the opening and the closing time. */
    fun isOpenAt(minutes: Int): Boolean {
        val open = toMinutes(timeOpen)
        var close = toMinutes(timeClosed)
        if (close <= open) close += 24 * 60
        return minutes in open until close || minutes + 24 * 60 in open until close
    }

    private fun toMinutes(time: String?): Int {
        if (time.isNullOrBlank()) return 0
        val parts = time.split(":")
        return (parts[0].trim().toIntOrNull() ?: 0) * 60 + (parts.getOrNull(1)?.trim()?.toIntOrNull() ?: 0)
    }
}
