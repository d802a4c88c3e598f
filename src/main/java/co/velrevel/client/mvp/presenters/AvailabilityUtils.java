/*
 * Converts threeten DayOfWeek values to java.util.Calendar day constants, and ranks a day within a
 * week that starts on a chosen day.
 */
package co.velrevel.client.mvp.presenters;

import java.util.Calendar;

import org.threeten.bp.DayOfWeek;

/**
 * Day-of-week helpers for schedules whose weeks start on a configured day.
 */
public final class AvailabilityUtils {

    private AvailabilityUtils() {
    }

    /**
     * The java.util.Calendar constant (SUNDAY is 1) of a day of the week.
     */
    public static int map(DayOfWeek dayOfWeek) {
        // DayOfWeek runs from Monday 1 to Sunday 7. The modulo turns Sunday into 1 and shifts
        // every other day up by one: Monday 1 gives 2, and Saturday 6 gives 7.
        return dayOfWeek.getValue() % 7 + 1;
    }

    /**
     * The 1-based place of a day in a week that starts on firstDayOfWeek; both are
     * java.util.Calendar constants. With weeks starting on Monday, Monday is 1 and Sunday 7.
     */
    public static int getLogicalDayOfWeek(int firstDayOfWeek, int calendarDay) {
        // Adding 7 keeps the left side non-negative for inputs 1 to 7, since Java's % keeps the
        // sign. For example, with Monday (2) first, Sunday (1) gives (1-2+7)%7+1 = 7.
        return (calendarDay - firstDayOfWeek + 7) % 7 + 1;
    }

    /**
     * As above, with the first day as the business sends it (a Calendar constant as text); Monday
     * when it is no number.
     */
    public static int getLogicalDayOfWeek(String firstDayOfWeek, int calendarDay) {
        int firstDay;
        try {
            // Integer.parseInt also throws NumberFormatException for null, so a missing value
            // falls back to Monday as well; numbers outside 1 to 7 pass unchecked.
            firstDay = Integer.parseInt(firstDayOfWeek);
        } catch (NumberFormatException e) {
            firstDay = Calendar.MONDAY;
        }
        return getLogicalDayOfWeek(firstDay, calendarDay);
    }
}
