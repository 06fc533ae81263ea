package m3;

import android.view.View;
import android.widget.AdapterView;

import app.calendar.CalendarPagerAdapter;
import app.ui.SelectedDay;

import java.util.Calendar;
import java.util.Date;

/**
 * Stands for the calendar library's DayRowClickListener (machine-renamed): a tap on a day of the
 * page's month inside the date range toggles its selection when days can be selected.
 */
public final class d_2 implements AdapterView.OnItemClickListener {
    private final CalendarPagerAdapter pager;
    private final n3.c_2 properties;
    private final int month;

    public d_2(CalendarPagerAdapter pager, n3.c_2 properties, int month) {
        this.pager = pager;
        this.properties = properties;
        this.month = month < 0 ? 11 : month;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Calendar day = Calendar.getInstance();
        day.setTime((Date) parent.getItemAtPosition(position));
        boolean inRange = (properties.w == null || !day.before(properties.w))
                && (properties.x == null || !day.after(properties.x));
        if (properties.a == 0 || day.get(Calendar.MONTH) != month || !inRange || properties.C.contains(day)) {
            return;
        }
        pager.toggleSelectedDay(new SelectedDay(day));
        pager.notifyDataSetChanged();
    }
}
