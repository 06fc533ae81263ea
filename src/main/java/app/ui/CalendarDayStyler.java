/*
 * Chooses the text colour, typeface and background of one calendar day cell. bindDayStyle tests
 * three cases in order. The selected date gets bold text in the selected colour and returns before
 * any event marking. Otherwise events for the day are marked first, then disabled days get the
 * next-month colour and all other days the current-month colour. Any settings colour of 0 counts
 * as unset and falls back to a colour resource. applyCircleStyle instead gives the cell a circle
 * selector background and tints it.
 */
package app.ui;

import android.graphics.PorterDuff;
import android.widget.TextView;

import compat.ColorCompat;

import java.util.Calendar;

import uk.co.dranora.R;

public final class CalendarDayStyler {
    public static void bindDayStyle(Calendar day, Calendar selectedDate, TextView tvDay, FragmentActions settings) {
        // Calendar.equals compares both the instant and the calendar's parameters, so a day counts
        // as selected only when every time field and setting matches.
        if (selectedDate.equals(day)) {
            int selectedDayColor = settings.selectedDayColor;
            if (selectedDayColor == 0) {
                selectedDayColor = ColorCompat.getColor(settings.context, R.color.defaultColor);
            }
            // Style 1 is Typeface.BOLD. The early return means the selected day never goes through
            // CalendarEventMarker.markEvents.
            applyStyle(tvDay, selectedDayColor, 1, R.drawable.background_transparent);
            return;
        }
        // Runs for every day that is not selected, including disabled ones, before the day's
        // colour is chosen.
        CalendarEventMarker.markEvents(day, settings);
        if (settings.disabledDays.contains(day)) {
            int nextMonthColor = settings.nextMonthColor;
            if (nextMonthColor == 0) {
                nextMonthColor = ColorCompat.getColor(settings.context, R.color.nextMonthDayColor);
            }
            applyStyle(tvDay, nextMonthColor, 0, R.drawable.background_transparent);
            return;
        }
        int currentMonthColor = settings.currentMonthColor;
        if (currentMonthColor == 0) {
            currentMonthColor = ColorCompat.getColor(settings.context, R.color.currentMonthDayColor);
        }
        applyStyle(tvDay, currentMonthColor, 0, R.drawable.background_transparent);
    }

    public static void applyStyle(TextView tvDay, int textColor, int typef, int background) {
        if (tvDay == null) {
            return;
        }
        // A null typeface with a style applies that style to the default font family; 0 means
        // normal.
        tvDay.setTypeface(null, typef);
        tvDay.setTextColor(textColor);
        tvDay.setBackgroundResource(background);
    }

    public static void applyCircleStyle(TextView tvDay, FragmentActions settings) {
        int selectedLabelColor = settings.selectedLabelColor;
        if (selectedLabelColor == 0) {
            selectedLabelColor = ColorCompat.getColor(settings.context, android.R.color.white);
        }

        applyStyle(tvDay, selectedLabelColor, 0, R.drawable.background_color_circle_selector);
        int circleColorSelected = settings.circleColorSelected;
        if (circleColorSelected == 0) {
            circleColorSelected = ColorCompat.getColor(settings.context, R.color.defaultColor);
        }

        // MULTIPLY scales the selector drawable's pixels by the circle colour, which tints the
        // background that applyStyle set just above.
        tvDay.getBackground().setColorFilter(circleColorSelected, PorterDuff.Mode.MULTIPLY);
    }
}
