package app.timepicker;

import java.util.ArrayList;

import org.joda.time.LocalDate;

/**
 * <p>
 * Schedule entry with a label, its open/closed status, nested time
 * slots and a date.
 * </p>
 */
public final class DaySchedule {
    public boolean isOpen;
    /**
     * slots nests entries of the same type and may be null, so readers check it first.
     */
    public ArrayList<DaySchedule> slots;
    public String label;
    public LocalDate date;
}
