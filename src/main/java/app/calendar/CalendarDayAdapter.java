/*
 * Renders one month page of a calendar grid, styling each date cell as unselectable, selected,
 * listed in config.C, or normal, with an optional event icon. Selectability comes from the month
 * and the optional bounds in the shared config. The selection set lives in the pager's config, so
 * a toggle there shows on the next redraw.
 */
package app.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import com.applandeo.materialcalendarview.EventDay;

import app.ui.CalendarEventMarker;
import app.ui.SelectedDay;

import uk.co.dranora.R;

public final class CalendarDayAdapter extends ArrayAdapter<Date> {
     public Calendar currentMonth;
     public CalendarPagerAdapter pager;
     public LayoutInflater inflater;
     public int month;
     public n3.c_2 config;

     public CalendarDayAdapter(CalendarPagerAdapter calendarPagerAdapter, Context context, n3.c_2 calendarConfig, ArrayList<Date> arrayList, int month) {
          super(context, calendarConfig.f, arrayList);
          this.currentMonth = n3.e_2.a();
          this.pager = calendarPagerAdapter;
          this.config = calendarConfig;
          // The pager passes the month of the day after its 42-cell grid minus one, so a December
          // page arrives as -1 (January 0 minus 1) and is mapped back to 11.
          this.month = month < 0 ? 11 : month;
          this.inflater = LayoutInflater.from(context);
     }

     @Override
     public final View getView(int position, View view, ViewGroup parent) {
          if (view == null) {
               view = this.inflater.inflate(this.config.f, parent, false);
          }
          TextView dayLabel = (TextView) view.findViewById(R.id.dayLabel);
          ImageView dayIcon = (ImageView) view.findViewById(R.id.dayIcon);
          Calendar day = new GregorianCalendar();
          day.setTime(getItem(position));
          if (dayIcon != null) {
               n3.c_2 properties = this.config;
               List<EventDay> eventDays = properties.B;
               if (eventDays != null && properties.r) {
                    // When the lookup over the event days yields a non-null result, the icon is
                    // dimmed to 12% opacity if the day is unselectable or listed in config.C.
                    Object match = g3.e_2.d(eventDays).a(new CapturingCallback(day)).b().a;
                    if (match != null) {
                         EventDay eventDay = (EventDay) match;
                         if (!isSelectable(day) || this.config.C.contains(day)) {
                              dayIcon.setAlpha(0.12F);
                         }
                    }
               } else {
                    dayIcon.setVisibility(View.GONE);
               }
          }
          // Branch order matters: unselectable days are styled first, so a day outside the month
          // or bounds never shows as selected even if it is in the selection set.
          if (!isSelectable(day)) {
               n3.c_2 properties = this.config;
               int color = properties.n;
               // A colour of 0 means unset and falls back to the nextMonthDayColor resource.
               n3.g_2.b(dayLabel, color == 0 ? ContextCompat.getColor(properties.F, R.color.nextMonthDayColor) : color, 0,
                         R.drawable.background_transparent);
          } else if (this.config.a != 0 && day.get(2) == this.month && this.pager.config.E.contains(new SelectedDay(day))) {
               // Finds the stored SelectedDay whose calendar equals this day (MultiCallback kind
               // 0) and points it at this label cell.
               Object selected = g3.e_2.d(this.pager.config.E).a(new MultiCallback(day, 0)).b().a;
               if (selected != null) {
                    ((SelectedDay) selected).view = dayLabel;
               }
               n3.g_2.c(dayLabel, this.config);
          } else if (this.config.C.contains(day)) {
               n3.c_2 properties = this.config;
               int color = properties.g;
               n3.g_2.b(dayLabel, color == 0 ? ContextCompat.getColor(properties.F, R.color.nextMonthDayColor) : color, 0,
                         R.drawable.background_transparent);
          } else {
               CalendarEventMarker.markEvents(day, this.config);
               n3.g_2.a(day, this.currentMonth, dayLabel, this.config);
          }
          // get(5) is Calendar.DAY_OF_MONTH, so a cell for the 7th shows 7, including cells from
          // neighbouring months.
          dayLabel.setText(String.valueOf(day.get(5)));
          return view;
     }

     /**
      * Selectable only in the adapter's month and not before config.w or after config.x; a null
      * bound means no limit, and both ends are inclusive, compared on the full instant.
      */
     public final boolean isSelectable(Calendar calendar) {
          Calendar minimum;
          Calendar maximum;
          return calendar.get(2) == this.month && ((minimum = this.config.w) == null || !calendar.before(minimum)) && ((maximum = this.config.x) == null || !calendar.after(maximum));
     }
}
