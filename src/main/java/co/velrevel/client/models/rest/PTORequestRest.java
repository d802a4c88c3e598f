/*
 * Immutable body with public final fields, so it is read directly and needs no getters; the
 * constructor stores each value unchecked, including nulls.
 */
package co.velrevel.client.models.rest;

/**
 * Body of POST worker/timeOffs: the start and end (ISO, the business's zone), whether each side
 * takes the whole day, the reason and the message.
 */
public class PTORequestRest {
    public final String startDateTime;
    public final String endDateTime;
    /**
     * Each side has its own all-day flag, so a request can start partway through a day yet end on
     * a whole day, or the other way round.
     */
    public final boolean startDateAllDay;
    public final boolean endDateAllDay;
    public final String timeOffReasonId;
    public final String message;

    public PTORequestRest(String startDateTime, String endDateTime, boolean startDateAllDay, boolean endDateAllDay,
                          String timeOffReasonId, String message) {
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
        this.startDateAllDay = startDateAllDay;
        this.endDateAllDay = endDateAllDay;
        this.timeOffReasonId = timeOffReasonId;
        this.message = message;
    }
}
