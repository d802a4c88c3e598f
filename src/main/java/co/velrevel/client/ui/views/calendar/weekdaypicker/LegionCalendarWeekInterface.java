/*
 * Receives the week day picker's events. onWeekSelected gets a page index into the model's weeks
 * list, not a week number of the year.
 */
package co.velrevel.client.ui.views.calendar.weekdaypicker;

import org.threeten.bp.LocalDate;

/**
 * What the week day picker tells its screen: a day tapped, or another week (its page index) shown.
 */
public interface LegionCalendarWeekInterface {

    void onDaySelected(LocalDate localDate);

    void onWeekSelected(int week);
}
