package n3;

import android.widget.TextView;

import app.ui.CalendarDayStyler;

import java.util.Calendar;

/** Stands for the calendar library's DayColorsUtils (machine-renamed); the app's CalendarDayStyler does the styling. */
public final class g_2 {
    private g_2() {
    }

    /** setDayColors: label colour, typeface style and background. */
    public static void b(TextView textView, int textColor, int typefaceStyle, int background) {
        if (textView == null) {
            return;
        }
        textView.setTextColor(textColor);
        textView.setTypeface(null, typefaceStyle);
        textView.setBackgroundResource(background);
    }

    /** setSelectedDayColors. */
    public static void c(TextView textView, c_2 properties) {
        CalendarDayStyler.applyCircleStyle(textView, properties);
    }

    /** setCurrentMonthDayColors. */
    public static void a(Calendar day, Calendar today, TextView textView, c_2 properties) {
        CalendarDayStyler.bindDayStyle(day, today, textView, properties);
    }
}
