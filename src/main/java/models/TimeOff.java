/*
 * Deserialized time-off request whose epoch-millisecond start and end become display text in the
 * business's zone. getDuration shows a clock range for a partial single day and a day count
 * otherwise. The clock pattern comes from the 24-hour flag and the resolver's locale. The status
 * string is mapped through TimeOffStatus, and free-text reasons are matched against the legacy
 * reason names.
 */
package models;

import co.velrevel.client.R;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;

import java.io.Serializable;
import java.util.Calendar;
import java.util.TimeZone;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.ChronoUnit;

/**
 * A time-off request of the legacy time-off list. Start and end are epoch milliseconds; the
 * business key gives the time zone they are shown in.
 */
public class TimeOff implements Serializable {

    /**
     * The twelve-hour pattern gives text such as 9:30AM, with the AM/PM text taken from the locale
     * handed to the formatter.
     */
    private static final String TWELVE_HOURS_MODE = "h:mma";
    private static final String TWENTY_FOUR_HOURS_MODE = "HH:mm";

    private String objectId;
    private BusinessKey businessKey;
    private long startDateTimeMillis;
    private long endDateTimeMillis;
    private String createdDate;
    private String status;
    private String type;

    public String getObjectId() {
        return objectId;
    }

    public BusinessKey getBusinessKey() {
        return businessKey;
    }

    public long getStartDateTimeMillis() {
        return startDateTimeMillis;
    }

    public long getEndDateTimeMillis() {
        return endDateTimeMillis;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getType() {
        return type;
    }

    public TimeOffStatus getTimeOffStatus() {
        return TimeOffStatus.from(status);
    }

    /**
     * True when the start and the end of the given time off fall on the same calendar day of the
     * time zone.
     */
    public boolean is_StartDate_and_EndDate_SameDay(TimeOff timeOff, TimeZone timeZone) {
        // Reads only the argument's times, in the given zone. Two instants minutes apart can fall
        // on different days in one zone and on the same day in another.
        final Calendar start = Calendar.getInstance(timeZone);
        start.setTimeInMillis(timeOff.getStartDateTimeMillis());
        final Calendar end = Calendar.getInstance(timeZone);
        end.setTimeInMillis(timeOff.getEndDateTimeMillis());
        // Year is compared too, since day-of-year alone would match the same date in different
        // years.
        return start.get(Calendar.YEAR) == end.get(Calendar.YEAR)
                && start.get(Calendar.DAY_OF_YEAR) == end.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * "1 day" or the time range for a one-day absence, otherwise the inclusive count of days,
     * in the time zone of the business.
     */
    public String getDuration(IStringResourcesResolver stringResourcesResolver, boolean is24HoursMode) {
        // Throws when the business key is null or its zone id is not valid.
        final ZoneId zoneId = ZoneId.of(businessKey.getTimeZone());
        final ZonedDateTime start = ZonedDateTime.ofInstant(Instant.ofEpochMilli(startDateTimeMillis), zoneId);
        final ZonedDateTime end = ZonedDateTime.ofInstant(Instant.ofEpochMilli(endDateTimeMillis), zoneId);
        // Midnight to 23:59 counts as whole days. Seconds are ignored, so an end at 23:59:30 also
        // qualifies.
        final boolean wholeDays = start.getHour() == 0 && start.getMinute() == 0
                && end.getHour() == 23 && end.getMinute() == 59;
        // For example, 09:00 to 13:00 on one day gives "09:00 - 13:00" in 24-hour mode. 00:00 to
        // 23:59 on one day skips this branch and gives 1 day.
        if (start.toLocalDate().equals(end.toLocalDate()) && !wholeDays) {
            final DateTimeFormatter formatter = DateTimeFormatter.ofPattern(
                    is24HoursMode ? TWENTY_FOUR_HOURS_MODE : TWELVE_HOURS_MODE,
                    stringResourcesResolver.getSelectedLocale());
            return start.format(formatter) + " - " + end.format(formatter);
        }
        // An inclusive count of calendar dates: Monday 00:00 to Wednesday 23:59 is 2 days between
        // plus 1, giving 3 days. A span that starts or ends mid-day still counts each date it
        // touches.
        final long days = ChronoUnit.DAYS.between(start.toLocalDate(), end.toLocalDate()) + 1;
        return days + " " + stringResourcesResolver.getString(days == 1 ? R.string.day : R.string.days);
    }

    /**
     * The legacy reason a reason string names (case and spaces ignored), or null for a custom one.
     */
    public static LegacyTimeOffReason getLegacyTimeOffReason(String reason) {
        if (reason == null) {
            return null;
        }
        // Only spaces are removed, so "Jury Duty" matches JuryDuty but "jury-duty" does not.
        final String normalized = reason.replace(" ", "");
        for (LegacyTimeOffReason value : LegacyTimeOffReason.values()) {
            if (value.name().equalsIgnoreCase(normalized)) {
                return value;
            }
        }
        return null;
    }

    /**
     * The fixed time-off reasons of the legacy time-off flow.
     */
    public enum LegacyTimeOffReason {
        /**
         * The constant names are the match keys of getLegacyTimeOffReason, so renaming one changes
         * which reason strings map to it.
         */
        Vacation,
        Sick,
        PersonalEmergency,
        FamilyEmergency,
        JuryDuty,
        Bereavement,
        FloatingHoliday,
        Other
    }
}
