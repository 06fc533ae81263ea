/*
 * Writes one info log line with the device's available and total memory in bytes and the system's
 * low-memory flag, read from ActivityManager into a fresh MemoryInfo.
 */
package monitor;

import android.app.ActivityManager;
import android.util.Log;

/** Logs the device memory state. */
public final class MemoryMonitor {
    private MemoryMonitor() {
    }

    public static void log(ActivityManager activityManager) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        Log.i("MemoryMonitor", "available=" + info.availMem + " total=" + info.totalMem + " low=" + info.lowMemory);
    }
}
