package timing

import java.util.concurrent.TimeUnit

/**
 * Time between two order steps, as the order timeline shows it: "12 min", "1 h 5 min" or
 * "2 d 3 h". Times are epoch milliseconds; a step before the previous one shows "0 min".
 */
object ElapsedTimeFormatter {
    @JvmStatic
    fun format(from: Long, to: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes((to - from).coerceAtLeast(0))
        val days = minutes / (24 * 60)
        val hours = (minutes / 60) % 24
        val mins = minutes % 60
        return when {
            days > 0 -> "$days d $hours h"
            hours > 0 -> "$hours h $mins min"
            else -> "$mins min"
        }
    }
}
