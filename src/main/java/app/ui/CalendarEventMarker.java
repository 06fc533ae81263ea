/*
 * Passes each of the settings' event days, one at a time, to an IndexedCallback built for the
 * given calendar day with kind 2. This happens when the event list is present or events are
 * enabled.
 */
package app.ui;

import callbacks.IndexedCallback;

import com.applandeo.materialcalendarview.EventDay;

import iteration.ItemStream;

import java.util.Calendar;
import java.util.List;

public final class CalendarEventMarker {
    public static void markEvents(Calendar calendar, FragmentActions settings) {
        List<EventDay> eventDays = settings.eventDays;
        if (eventDays != null || settings.eventsEnabled) {
            ItemStream stream = ItemStream.of(eventDays);
            IndexedCallback callback = new IndexedCallback(calendar, 2);
            while (stream.iterator.hasNext()) {
                callback.invoke(stream.iterator.next());
            }
        }
    }
}
