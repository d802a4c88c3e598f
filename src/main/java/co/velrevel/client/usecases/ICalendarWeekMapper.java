package co.velrevel.client.usecases;

import models.BusinessKey;

import org.threeten.bp.LocalDate;

import utils.CalendarWeek;

/**
 * Maps a date to the calendar week (in the business's logical day order) that holds it.
 */
public interface ICalendarWeekMapper {

    /**
     * The week of the user's business that holds the date.
     */
    CalendarWeek mapWithDeviceTimeZone(LocalDate localDate);

    /**
     * The week of the given business (its zone and first day of the week) that holds the date.
     */
    CalendarWeek mapWithBusinessDeviceTimeZone(LocalDate localDate, BusinessKey businessKey);
}
