package co.velrevel.client.models.rest;

/**
 * Response of GET schedule/isAckWeeklySchedule.
 */
public class WeekScheduleAcknowledgmentResponse {
}
