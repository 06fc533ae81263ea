/*
 * Runs one of three fixed jobs, chosen by the integer id carried by the shared instances: 0 clears
 * the app cache, 1 logs memory figures read from the system ActivityManager, and 2 does nothing.
 */
package app.util

import android.app.ActivityManager
import android.content.Context

import com.dravirel.module.utils.AppUtils

import safety.ErrorReporter

import monitor.MemoryMonitor

import sdk.SdkContext

class MaintenanceTask(val taskId: Int) : Runnable {

    override fun run() {
        when (taskId) {
            CLEAR_CACHE.taskId -> {
                AppUtils.cacheManager!!.clear()
            }

            MEMORY_INFO.taskId -> {
                // Once a failure has been reported for MemoryMonitor, memory logging is skipped on
                // every later run.
                if (ErrorReporter.isReported(MemoryMonitor::class.java)) return
                try {
                    val context = SdkContext.applicationContext()
                    val cm = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    MemoryMonitor.log(cm)
                } catch (e: Exception) {
                    // consume
                } catch (e: Throwable) {
                    // Ordinary exceptions are dropped silently; only throwables that are not
                    // Exceptions, such as Errors, get reported.
                    ErrorReporter.report(e, MemoryMonitor::class.java)
                }
            }

            DEFAULT.taskId -> {}
            else -> {}
        }
    }

    companion object {
        @JvmField
        val CLEAR_CACHE = MaintenanceTask(0)

        @JvmField
        val MEMORY_INFO = MaintenanceTask(1)

        @JvmField
        val DEFAULT = MaintenanceTask(2)
    }
}
