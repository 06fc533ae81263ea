/*
 * Runnable with two behaviours chosen by an integer mode. Mode 0 logs and clears two static
 * posting flags on PageObjectFragment. Any other mode notifies every registered LoadingCallbacks
 * callback with onLoaded(true) and then clears the shared isLoading flag, with errors routed to
 * CrashShieldHandler. Two prebuilt instances cover the two modes.
 */
package app.gridfragment;

import com.dravirel.module.presentation.final_grid_fragment.PageObjectFragment;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import loading.LoadingCallbacks;

import logging.DebugLog;

public final class SessionResetTask implements Runnable {
    /**
     * RESET_TASK runs the mode-0 branch and DETACH_TASK the other one, so callers can post them
     * repeatedly without allocating.
     */
    public static final SessionResetTask RESET_TASK = new SessionResetTask(0);
    public static final SessionResetTask DETACH_TASK = new SessionResetTask(1);

    public final int mode;

    public SessionResetTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Mode 0 clears the sub-category post flags; any other mode notifies the waiting callbacks
        // and then clears the loading flag.
        switch (this.mode) {
            case 0:
                PageObjectFragment.Companion companion = PageObjectFragment.Companion;

                DebugLog.LogTree logTree = DebugLog.tree;
                logTree.tag("PageObjectFragment");
                logTree.log("SUB_CATEGORY_POST");
                PageObjectFragment.subCategoryPostScheduled = false;
                PageObjectFragment.subCategoryPostRunning = false;
                return;
            default:
                LoadingCallbacks this_run = LoadingCallbacks.INSTANCE;
                // If CrashShieldHandler has flagged LoadingCallbacks, the task returns without
                // notifying callbacks or clearing isLoading.
                if (CrashShieldHandler.isObjectCrashing(LoadingCallbacks.class)) {
                    return;
                }
                try {
                    for (LoadingCallbacks.Callback callback : LoadingCallbacks.callbacks) {
                        callback.onLoaded(true);
                    }
                } catch (Throwable th2) {
                    // A throwing callback ends the loop, so later callbacks are not notified.
                    // isLoading is still cleared before the error is rethrown into the inner
                    // catch, where it goes to CrashShieldHandler instead of escaping run.
                    try {
                        LoadingCallbacks.isLoading.set(false);
                        throw th2;
                    } catch (Throwable th3) {
                        CrashShieldHandler.handleThrowable(th3, LoadingCallbacks.class);
                        return;
                    }
                }
                // On the normal path isLoading is cleared only after every callback has received
                // onLoaded(true).
                try {
                    LoadingCallbacks.isLoading.set(false);
                } catch (Throwable th4) {
                    CrashShieldHandler.handleThrowable(th4, LoadingCallbacks.class);
                }
                return;
        }
    }
}
