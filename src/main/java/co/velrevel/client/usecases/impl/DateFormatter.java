/*
 * Formats either an epoch-millisecond instant, shown in the device's current zone, or an ISO
 * calendar date, with a pattern in the given locale. Each call builds a new formatter from the
 * pattern.
 */
package co.velrevel.client.usecases.impl;

import co.velrevel.client.usecases.IDateFormatter;

import java.util.Locale;

import javax.inject.Inject;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Formats dates with a pattern, in the device's time zone.
 */
public class DateFormatter implements IDateFormatter {

    @Inject
    DateFormatter() {
    }

    @Override
    public String format(String pattern, Locale locale, long timestampMillis) {
        return DateTimeFormatter.ofPattern(pattern, locale)
                .format(Instant.ofEpochMilli(timestampMillis).atZone(ZoneId.systemDefault()));
    }

    @Override
    public String format(String pattern, Locale locale, String date) {
        // LocalDate.parse reads only ISO yyyy-MM-dd text and throws DateTimeParseException for
        // anything else. A pattern with time fields cannot format a date that has no time.
        return DateTimeFormatter.ofPattern(pattern, locale).format(LocalDate.parse(date));
    }
}
