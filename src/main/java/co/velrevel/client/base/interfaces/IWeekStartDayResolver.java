/*
 * Returns the week's start as a year and a day of the year. WeekStartDayResolver ignores the time
 * of day.
 */
package co.velrevel.client.base.interfaces;

import org.threeten.bp.LocalDateTime;

/**
 * The business's schedule week that holds a date.
 */
public interface IWeekStartDayResolver {

    IComplexWeekStartDayOfTheYearResolver.StartDayOfTheWeek resolve(LocalDateTime dateTime);
}
