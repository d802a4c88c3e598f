/*
 * An immutable value whose equals, hashCode and toString AutoValue generates from the four
 * properties; AutoValue also rejects null dates in create.
 */
package co.velrevel.client.timeoff.implementations;

import com.google.auto.value.AutoValue;

import org.threeten.bp.ZonedDateTime;

/**
 * A time-off request as the time-off screens show it: its start and end in the location's zone
 * and whether each side takes the whole day.
 */
@AutoValue
public abstract class TimeOffRequest {

    public static TimeOffRequest create(ZonedDateTime startDate,
                                        ZonedDateTime endDate,
                                        boolean startDateAllDay,
                                        boolean endDateAllDay) {
        return new AutoValue_TimeOffRequest(startDate, endDate, startDateAllDay, endDateAllDay);
    }

    public abstract ZonedDateTime getStartDate();

    public abstract ZonedDateTime getEndDate();

    public abstract boolean isStartDateAllDay();

    public abstract boolean isEndDateAllDay();

    /**
     * True when the request starts and ends on the same calendar day.
     */
    public boolean isOneDayAbsence() {
        // Each date is read in its own zone, so 09:00 to 17:00 on one day counts as one day, while
        // an end at 00:00 on the following day does not.
        return getStartDate().toLocalDate().equals(getEndDate().toLocalDate());
    }
}
