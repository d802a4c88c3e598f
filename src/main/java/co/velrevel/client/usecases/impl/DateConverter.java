/*
 * Turns date texts into epoch milliseconds by trying formats in turn, and returns null when none
 * fits. parse(String) tries an ISO date-time with an offset, then an ISO local date-time placed in
 * the device zone, then the server's millisecond form with a compact offset. parse(String, String)
 * reads any pattern and, when the text has no hour, takes the start of that day. parseDatePart
 * cuts the text at 'T' and reuses that path with yyyy-MM-dd.
 */
package co.velrevel.client.usecases.impl;

import androidx.annotation.Nullable;

import co.velrevel.client.usecases.IDateConverter;

import javax.inject.Inject;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.TemporalAccessor;

/**
 * Reads dates in the device's time zone (ISO, or the server's form with its offset).
 */
public class DateConverter implements IDateConverter {

    @Inject
    DateConverter() {
    }

    @Nullable
    @Override
    public Long parse(String dateTime) {
        if (dateTime == null) {
            return null;
        }
        try {
            // A text with an offset such as +01:00 or Z names its own moment, so the device zone
            // plays no part.
            return OffsetDateTime.parse(dateTime).toInstant().toEpochMilli();
        } catch (DateTimeParseException withoutOffset) {
            try {
                // A text without an offset is taken as device wall-clock time; inside a
                // daylight-saving gap, atZone moves it later by the length of the gap.
                return LocalDateTime.parse(dateTime).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            } catch (DateTimeParseException e) {
                // The ISO parsers need a colon in the offset, so a compact offset such as -0800
                // falls through to here.
                return serverForm(dateTime);
            }
        }
    }

    /** The server's form, e.g. 2026-12-18T13:00:00.000-0800; null when it is not that either. */
    @Nullable
    private static Long serverForm(String dateTime) {
        try {
            // Z reads a compact offset such as -0800, and SSS needs three fraction digits after
            // the dot.
            return OffsetDateTime.parse(dateTime, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ"))
                    .toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    @Nullable
    @Override
    public Long parse(String date, String pattern) {
        if (date == null) {
            return null;
        }
        try {
            TemporalAccessor parsed = DateTimeFormatter.ofPattern(pattern).parse(date);
            LocalDate day = LocalDate.from(parsed);
            // With "yyyy-MM-dd HH:mm" a text ending in 09:30 keeps its time; with "yyyy-MM-dd"
            // there is no hour field, so the day starts at 00:00.
            LocalDateTime dateTime = parsed.isSupported(ChronoField.HOUR_OF_DAY)
                    ? LocalDateTime.from(parsed)
                    : day.atStartOfDay();
            // The device's zone at the time of the call decides the result, so the same text gives
            // different milliseconds on devices in other zones.
            return dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    @Nullable
    @Override
    public Long parseDatePart(String dateTime) {
        if (dateTime == null) {
            return null;
        }
        // Only the part before the first 'T' is read, so a date-time late in the evening at a
        // -08:00 offset yields the start of that calendar date in the device zone, whatever the
        // offset.
        int timeSeparator = dateTime.indexOf('T');
        String datePart = timeSeparator >= 0 ? dateTime.substring(0, timeSeparator) : dateTime;
        // A text without 'T' is parsed whole, so a plain date works too.
        return parse(datePart, "yyyy-MM-dd");
    }
}
