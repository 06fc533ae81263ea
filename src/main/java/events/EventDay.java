package events;

import java.util.Calendar;

/** A calendar day that carries an event; disabled days are drawn dimmed. */
public final class EventDay {
    public final Calendar calendar;
    public boolean enabled = true;

    public EventDay(Calendar calendar) {
        this.calendar = calendar;
    }
}
