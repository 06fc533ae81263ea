/*
 * Builds one calendar grid page per month offset from the config's start calendar, fills it with
 * 42 consecutive dates, and hands them to a CalendarDayAdapter along with an item click listener.
 * The shared config also holds the selection set that toggleSelectedDay edits and the day adapters
 * read.
 */
package app.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.applandeo.materialcalendarview.extensions.CalendarGridView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import app.ui.SelectedDay;

import uk.co.dranora.R;

public final class CalendarPagerAdapter extends i2.a_2 {
     public Context context;
     public n3.c_2 config;
     /**
      * gridView and monthIndex are overwritten by each instantiateItem call, so they describe the
      * most recently built page.
      */
     public CalendarGridView gridView;
     public int monthIndex;

     public CalendarPagerAdapter(Context context, n3.c_2 calendarConfig) {
          this.context = context;
          this.config = calendarConfig;
          refresh();
     }

     @Override
     public final void destroyItem(ViewGroup viewGroup, int position, Object obj) {
          viewGroup.removeView((View) obj);
     }

     @Override
     public final int getCount() {
          // Position p shows the month p months after config.v, so 2401 pages cover that many
          // months.
          return 2401;
     }

     @Override
     public final int getItemPosition(Object obj) {
          return -2;
     }

     @Override
     public final Object instantiateItem(ViewGroup viewGroup, int position) {
          this.gridView = (CalendarGridView) ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.calendar_view_grid, (ViewGroup) null);
          ArrayList<Date> arrayList = new ArrayList<>();
          // Cloned so the month and day arithmetic below leaves the shared start calendar
          // unchanged.
          Calendar calendar = (Calendar) this.config.v.clone();
          calendar.add(2, position);
          calendar.set(5, 1);
          int dayOfWeek = calendar.get(7);
          // Example: with weeks starting Monday (2) and the 1st on a Sunday (1), the step is -((1
          // - 2) + 7) = -6, so the grid starts six days earlier.
          int firstDayOfWeek = calendar.getFirstDayOfWeek();
          // Step back to the first day of the week that holds the 1st of the month.
          calendar.add(5, -((dayOfWeek - firstDayOfWeek) + (dayOfWeek < firstDayOfWeek ? 7 : 0)));
          while (arrayList.size() < 42) {
               arrayList.add(calendar.getTime());
               calendar.add(5, 1);
          }
          // After the loop the calendar sits 42 days past the grid start, which always falls in
          // the next month, so subtracting one gives the shown month; for December this gives -1.
          this.monthIndex = calendar.get(2) - 1;
          CalendarDayAdapter calendarDayAdapter = new CalendarDayAdapter(this, this.context, this.config, arrayList, this.monthIndex);
          this.gridView.setAdapter(calendarDayAdapter);
          this.gridView.setOnItemClickListener(new m3.d_2(this, this.config, this.monthIndex));
          viewGroup.addView(this.gridView);
          return this.gridView;
     }

     @Override
     public final boolean isViewFromObject(View view, Object obj) {
          return view == obj;
     }

     public final void refresh() {
          Objects.requireNonNull(this.config);
     }

     public final void toggleSelectedDay(SelectedDay selectedDay) {
          // Toggles membership by SelectedDay equality, so an equal day already present is removed
          // rather than added twice.
          if (this.config.E.contains(selectedDay)) {
               this.config.E.remove(selectedDay);
               refresh();
               return;
          }
          this.config.E.add(selectedDay);
          refresh();
     }
}
