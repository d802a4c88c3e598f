/*
 * Holds one time-off request as the server sent it, read through plain getters with no parsing or
 * checks; the dates stay text, to be read together with timeZone. Being Serializable, it can be
 * passed in a Bundle.
 */
package co.velrevel.client.models.rest.timeoff;

import java.io.Serializable;

/**
 * A time-off request of a worker. Start and end are ISO date-times; timeZone is the zone of the
 * request's location; status is the server's word ("Pending", "Approved", ...).
 */
public class TimeOffRequestRest implements Serializable {
    private String timeOffRequestId;
    private String status;
    private String reason;
    private String timeOffType;
    /**
     * The primitive flags read false when the response leaves them out.
     */
    private boolean paid;
    private boolean startDateAllDay;
    private boolean endDateAllDay;
    /**
     * Kept unparsed and null when absent, so a reader must check it before parsing.
     */
    private String startDateTime;
    private String endDateTime;
    private String timeZone;
    private String createdDate;

    public String getTimeOffRequestId() {
        return timeOffRequestId;
    }

    public String getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public String getTimeOffType() {
        return timeOffType;
    }

    public boolean isPaid() {
        return paid;
    }

    public boolean isStartDateAllDay() {
        return startDateAllDay;
    }

    public boolean isEndDateAllDay() {
        return endDateAllDay;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
