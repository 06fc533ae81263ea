package app.logging;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Routes every message by the flag fixed at construction: the debug tree when enabled, the crash
 * reporter otherwise. The flag and tag never change afterwards.
 */
public final class ErrorLogger {
    public final boolean enabled;
    public final String tag;

    public ErrorLogger(String tag, boolean enabled) {
        this.tag = tag;
        this.enabled = enabled;
    }

    public final void log(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (this.enabled) {
            // Logs through the debug tree under this logger's tag.
            String tag = this.tag;
            Intrinsics.checkNotNullParameter(tag, "tag");
            Timber.Forest tree = Timber.Forest;
            tree.tag(tag);
            tree.d(msg);
        } else {
            // Queues the line on the crash reporter's log, stamped with the time since its core started.
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            String line = this.tag + " : " + msg;
            crashlytics.log(line);
        }
    }
}
