package n3;

import android.content.Context;

import app.ui.FragmentActions;
import app.ui.SelectedDay;

import com.applandeo.materialcalendarview.EventDay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stands for the calendar library's old CalendarProperties (machine-renamed; only the Kotlin
 * rewrite is served): the app's calendar settings (FragmentActions) under the renamed field names
 * the copied calendar pages read. B, C and F are the same objects as eventDays, disabledDays and
 * context.
 */
public class c_2 extends FragmentActions {
    /** calendarType: 0 shows the calendar only, any other value lets days be selected. */
    public int a;
    /** The day cell's layout. */
    public int f;
    /** Label colour of disabled days (0 = resource default). */
    public int g;
    /** Label colour of days outside the page's month or range (0 = resource default). */
    public int n;
    /** Whether event icons are shown. */
    public boolean r;
    /** The first page's month. */
    public Calendar v;
    /** minimumDate, or null. */
    public Calendar w;
    /** maximumDate, or null. */
    public Calendar x;
    /** The event days (eventDays). */
    public final List<EventDay> B;
    /** The disabled days (disabledDays). */
    public final List<Calendar> C;
    /** The selected days, with their label views. */
    public final List<SelectedDay> E = new ArrayList<>();
    /** The context (context). */
    public final Context F;

    public c_2(Context context, int dayLayout) {
        super(context);
        this.F = context;
        this.f = dayLayout;
        this.B = eventDays;
        this.C = disabledDays;
        this.v = e_2.a();
    }

    /** Turns event icons on or off. */
    public void setEventsEnabled(boolean enabled) {
        this.r = enabled;
        this.eventsEnabled = enabled;
    }
}
