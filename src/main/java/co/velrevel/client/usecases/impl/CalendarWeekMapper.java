/*
 * Turns a date into a CalendarWeek of seven consecutive days, starting on the business week start
 * that IUltimateBusinessWeekResolver finds. The one-argument form leaves the zone and the first
 * weekday to the resolver. The business form parses the business's first weekday and passes it
 * with the zone explicitly. Both forms then expand the start date through from.
 */
package co.velrevel.client.usecases.impl;

import co.velrevel.client.repository.shift.implementation.IUltimateBusinessWeekResolver;
import co.velrevel.client.usecases.ICalendarWeekMapper;

import java.util.Calendar;

import javax.inject.Inject;

import models.BusinessKey;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

import utils.CalendarWeek;
import utils.CalendarWeekDay;

/**
 * Builds the seven days of the business week that holds a date.
 */
public class CalendarWeekMapper implements ICalendarWeekMapper {

    private final IUltimateBusinessWeekResolver ultimateBusinessWeekResolver;

    @Inject
    CalendarWeekMapper(IUltimateBusinessWeekResolver ultimateBusinessWeekResolver) {
        this.ultimateBusinessWeekResolver = ultimateBusinessWeekResolver;
    }

    @Override
    public CalendarWeek mapWithDeviceTimeZone(LocalDate localDate) {
        // The resolver's result carries a time; only its date is kept, so the days carry no time.
        return from(ultimateBusinessWeekResolver.getBusinessWeekStart(localDate).toLocalDate());
    }

    /**
     * A business whose first day of the week is missing or not a java.util.Calendar day starts its
     * weeks on Monday.
     */
    @Override
    public CalendarWeek mapWithBusinessDeviceTimeZone(LocalDate localDate, BusinessKey businessKey) {
        final String timeZone = businessKey.getTimeZone();
        int firstDayOfTheWeek;
        try {
            // The first day is stored as text holding a java.util.Calendar number, where Sunday is
            // 1 and Monday is 2, so "2" parses to Monday.
            firstDayOfTheWeek = Integer.parseInt(businessKey.getFirstDayOfWeek());
        } catch (NumberFormatException e) {
            // Non-numeric text falls back to Monday, and so does a null text, because
            // Integer.parseInt throws NumberFormatException for null.
            firstDayOfTheWeek = Calendar.MONDAY;
        }
        // Noon keeps the moment on the same calendar date even on days when the zone's midnight is
        // skipped or repeated. A null or unknown zone id makes ZoneId.of throw.
        final ZonedDateTime date = ZonedDateTime.of(localDate, LocalTime.NOON, ZoneId.of(timeZone));
        return from(ultimateBusinessWeekResolver.getBusinessWeekStart(date, timeZone, firstDayOfTheWeek).toLocalDate());
    }

    private CalendarWeek from(LocalDate weekStart) {
        // Day i is weekStart plus i days, so a week starting on a Sunday ends on the following
        // Saturday; plusDays carries across month and year ends.
        final CalendarWeekDay[] days = new CalendarWeekDay[7];
        for (int i = 0; i < days.length; i++) {
            days[i] = new CalendarWeekDay(weekStart.plusDays(i));
        }
        return new CalendarWeek(days);
    }
}
