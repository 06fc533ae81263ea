package callbacks;

import java.util.Calendar;

import com.applandeo.materialcalendarview.EventDay;

/**
 * Callback bound to a target; kind 2 marks an event day that falls on the target calendar day as
 * enabled.
 */
public final class IndexedCallback {
    public final Object target;
    public final int kind;

    public IndexedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Returns whether the item matched the target. */
    public boolean invoke(Object item) {
        if (kind == 2) {
            EventDay eventDay = (EventDay) item;
            if (eventDay.getCalendar().equals((Calendar) target)) {
                eventDay.setEnabled(true);
                return true;
            }
        }
        return false;
    }
}
