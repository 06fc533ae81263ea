package jc;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/** Stands for DataTransport's SynchronizationGuard (machine-renamed). */
public final class a_2 {
    private a_2() {
    }

    /** SynchronizationGuard.CriticalSection: work run under the guard. */
    public interface a_3 extends SynchronizationGuard.CriticalSection<Object> {
    }
}
