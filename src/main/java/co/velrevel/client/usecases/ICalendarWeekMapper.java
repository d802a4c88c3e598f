package co.velrevel.client.usecases;

/**
 * Maps a date to the calendar week (in the business's logical day order) that holds it.
 */
public interface ICalendarWeekMapper {
}
