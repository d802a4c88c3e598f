package co.velrevel.client.ui.notes.models;

/**
 * Response of GET schedule/getScheduleNotesForWeek.
 */
public class ScheduleNotesResponse {
}
