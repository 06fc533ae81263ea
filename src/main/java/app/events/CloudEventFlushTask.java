package app.events;

import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests;

import java.util.List;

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

        // Retryable responses put the events back at the front until the retry limit (5) is
        // reached; then the whole list is cleared and the counter restarts at zero. The SDK's
        // handleError does exactly that with the response code.
        AppEventsConversionsAPITransformerWebRequests.INSTANCE.handleError$facebook_core_release(eventId, processedEvents, 5);
    }
}
