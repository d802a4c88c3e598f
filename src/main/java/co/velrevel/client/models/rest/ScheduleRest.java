/*
 * Wraps a Schedule list with no status fields; the list is null when the response omits it.
 */
package co.velrevel.client.models.rest;

import java.util.List;

import models.Schedule;

/**
 * Response of GET worker/getWeeklyscheduleRating/me: the worker's schedules from the week asked on.
 */
public class ScheduleRest {
    private List<Schedule> schedules;

    public List<Schedule> getSchedules() {
        return schedules;
    }
}
