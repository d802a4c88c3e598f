package co.velrevel.client.models.rest;

/**
 * Response of GET worker/getWeeklyscheduleRating/me.
 */
public class ScheduleRest {
}
