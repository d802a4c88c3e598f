/*
 * Carries one flag with the inherited status; a missing flag reads as false, the same as not
 * acknowledged.
 */
package co.velrevel.client.models.rest;

/**
 * Response of GET schedule/isAckWeeklySchedule: whether the user has acknowledged the week's
 * schedule.
 */
public class WeekScheduleAcknowledgmentResponse extends BaseResponse {
    private boolean acknowledged;

    public boolean isAcknowledged() {
        return acknowledged;
    }
}
