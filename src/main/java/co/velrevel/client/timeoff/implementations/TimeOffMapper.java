/*
 * Turns two server record shapes into ScheduledTimeOff. Legacy TimeOff records have their
 * epoch-millisecond times converted in their business's zone, and their all-day flags derived from
 * those times. V2 requests are copied field for field. Every exception inside a mapping is caught
 * and returned in the Mapping, so one bad record never throws out of a list's mapping.
 */
package co.velrevel.client.timeoff.implementations;

import co.velrevel.client.models.rest.timeoff.TimeOffRequestRest;
import co.velrevel.client.utils.constants.Constants;

import models.BusinessKey;
import models.TimeOff;
import models.TimeOffStatus;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

import tabs.home.teammember.view.widgets.scheduled.models.ScheduledTimeOff;

/**
 * Maps the server's time-off records to the time offs of the upcoming shifts list. A record that
 * cannot be mapped (a missing field, an unknown zone) comes back as the exception in the Mapping.
 */
public final class TimeOffMapper {

    private TimeOffMapper() {
    }

    /**
     * A legacy time off: start and end are epoch milliseconds shown in its business's zone; a side
     * is all-day when it falls on the start (or the last minute) of its day.
     */
    public static Mapping<ScheduledTimeOff> map(final TimeOff timeOff) {
        try {
            // A null business key, or a null or unknown time zone, throws here, and the exception
            // ends up in the Mapping.
            final BusinessKey businessKey = timeOff.getBusinessKey();
            final String timeZone = businessKey.getTimeZone();
            final ZoneId zoneId = ZoneId.of(timeZone);
            final ZonedDateTime start =
                    ZonedDateTime.ofInstant(Instant.ofEpochMilli(timeOff.getStartDateTimeMillis()), zoneId);
            final ZonedDateTime end =
                    ZonedDateTime.ofInstant(Instant.ofEpochMilli(timeOff.getEndDateTimeMillis()), zoneId);

            // The start counts as all-day only at exactly 00:00:00 in the business zone, and the
            // end when it falls anywhere in 23:59. A record running from 00:00 to 23:59:59 gives
            // true and true, while one ending at 00:00 on the next day gives false for the end.
            // The reason repeats the type because the legacy record has no separate reason.
            return Mapping.create(ScheduledTimeOff.getBuilder()
                    .objectId(timeOff.getObjectId())
                    .type(timeOff.getType())
                    .status(statusLabel(timeOff.getTimeOffStatus()))
                    .reason(timeOff.getType())
                    // The legacy record carries no pay flag.
                    .paidTimeOff(false)
                    .startDateAllDay(start.toLocalTime().equals(LocalTime.MIDNIGHT))
                    .endDateAllDay(isLastMinuteOfDay(end))
                    .start(start.format(Constants.ISO_DATE_TIME_FORMATTER))
                    .end(end.format(Constants.ISO_DATE_TIME_FORMATTER))
                    .locationTimeZoneId(timeZone)
                    .createdDate(timeOff.getCreatedDate())
                    .build());
        } catch (Exception e) {
            return Mapping.create(e);
        }
    }

    /**
     * A time-off request of the V2 list, whose start and end are ISO date-times.
     */
    public static Mapping<ScheduledTimeOff> mapToScheduledTimeOff(final TimeOffRequestRest rest) {
        // Values pass through unchanged, so the V2 start and end keep the server's own format and
        // zone; only exceptions from reading or building land in the Mapping.
        try {
            return Mapping.create(ScheduledTimeOff.getBuilder()
                    .objectId(rest.getTimeOffRequestId())
                    .type(rest.getTimeOffType())
                    .status(rest.getStatus())
                    .reason(rest.getReason())
                    .paidTimeOff(rest.isPaid())
                    .startDateAllDay(rest.isStartDateAllDay())
                    .endDateAllDay(rest.isEndDateAllDay())
                    .start(rest.getStartDateTime())
                    .end(rest.getEndDateTime())
                    .locationTimeZoneId(rest.getTimeZone())
                    .createdDate(rest.getCreatedDate())
                    .build());
        } catch (Exception e) {
            return Mapping.create(e);
        }
    }

    /**
     * Seconds and nanoseconds are ignored, so any time from 23:59:00 through 23:59:59.999 counts.
     */
    private static boolean isLastMinuteOfDay(final ZonedDateTime date) {
        final LocalTime time = date.toLocalTime();
        return time.getHour() == 23 && time.getMinute() == 59;
    }

    /**
     * The server's word for a status, the form ScheduledTimeOff keeps ("Approved", ...).
     */
    private static String statusLabel(final TimeOffStatus status) {
        // Statuses other than these four map to an empty label, and a null status throws here,
        // which map catches.
        switch (status) {
            case PENDING:
                return "Pending";
            case APPROVED:
                return "Approved";
            case DECLINED:
                return "Declined";
            case CANCELLED:
                return "Cancelled";
            default:
                return "";
        }
    }
}
