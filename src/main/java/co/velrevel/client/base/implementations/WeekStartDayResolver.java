/*
 * Drops the time of day, asks IUltimateBusinessWeekResolver for the first day of the business week
 * that holds the date, and splits that day into a year and a day of the year. The year is that of
 * the week's start, not of the input. A date in the first days of January whose week began in late
 * December therefore yields the previous year and a day near 365.
 */
package co.velrevel.client.base.implementations;

import co.velrevel.client.base.interfaces.IComplexWeekStartDayOfTheYearResolver;
import co.velrevel.client.base.interfaces.IWeekStartDayResolver;
import co.velrevel.client.repository.shift.implementation.IUltimateBusinessWeekResolver;

import javax.inject.Inject;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

/**
 * The schedule week of a date, starting on the business's first day of the week.
 */
public class WeekStartDayResolver implements IWeekStartDayResolver {

    private final IUltimateBusinessWeekResolver ultimateBusinessWeekResolver;

    @Inject
    WeekStartDayResolver(IUltimateBusinessWeekResolver ultimateBusinessWeekResolver) {
        this.ultimateBusinessWeekResolver = ultimateBusinessWeekResolver;
    }

    @Override
    public IComplexWeekStartDayOfTheYearResolver.StartDayOfTheWeek resolve(LocalDateTime dateTime) {
        final LocalDate weekStart = ultimateBusinessWeekResolver.getWeekStartDayOfTheYear(dateTime.toLocalDate());
        return new IComplexWeekStartDayOfTheYearResolver.StartDayOfTheWeek(
                weekStart.getYear(), weekStart.getDayOfYear());
    }
}
