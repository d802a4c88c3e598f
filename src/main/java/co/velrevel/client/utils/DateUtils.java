/*
 * A static helper that parses a text into a LocalDate with a given pattern.
 */
package co.velrevel.client.utils;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Date parsing helpers.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /** The date part of a date-time written in the given pattern. */
    public static LocalDate parseLocalDate(String value, String pattern) {
        // Throws DateTimeParseException when the text does not match; the pattern must give year,
        // month and day, and any time fields are dropped.
        return LocalDate.parse(value, DateTimeFormatter.ofPattern(pattern));
    }
}
