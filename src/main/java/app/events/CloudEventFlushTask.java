package app.events;

import com.facebook.appevents.cloudbridge.a_2;

import java.util.List;

import kotlin.collections.CollectionsKt___CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Uses eventId to decide whether processedEvents are put back, the list is dropped, or nothing
 * changes.
 */
public final class CloudEventFlushTask implements Runnable {
    public final Integer eventId;
    public final List processedEvents;

    public CloudEventFlushTask(Integer eventId, List processedEvents) {
        this.eventId = eventId;
        this.processedEvents = processedEvents;
    }

    @Override
    public final void run() {
        Integer eventId = this.eventId;
        List processedEvents = this.processedEvents;
        Intrinsics.checkNotNullParameter(processedEvents, "$processedEvents");

        // Retryable responses put the events back at the front until the retry limit is reached.
        if (!CollectionsKt___CollectionsKt.contains(a_2.b_4, eventId) && CollectionsKt___CollectionsKt.contains(a_2.c, eventId)) {
            // After five retries the whole list is cleared, not only these events, and the counter
            // restarts at zero.
            if (a_2.f >= 5) {
                a_2.a.d().clear();
                a_2.f = 0;
            } else {
                // Inserting at index 0 keeps the failed events ahead of anything queued since.
                a_2.a.d().addAll(0, processedEvents);
                a_2.f++;
            }
        }
    }
}
