package app.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.applandeo.materialcalendarview.EventDay;

/**
 * Settings of a calendar view: its context, event days, disabled and selected days, and the
 * colours of its day labels (0 = resource default).
 */
public class FragmentActions {
    public Context context;
    public List<EventDay> eventDays = new ArrayList<>();
    public boolean eventsEnabled;
    public List<Calendar> disabledDays = new ArrayList<>();
    public List<Calendar> selectedDays = new ArrayList<>();
    public int selectedDayColor;
    public int nextMonthColor;
    public int currentMonthColor;
    public int selectedLabelColor;
    public int circleColorSelected;

    public FragmentActions(Context context) {
        this.context = context;
    }
}
