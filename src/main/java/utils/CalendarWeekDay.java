/*
 * Wraps one immutable threetenbp LocalDate and exposes its fields and formatted text. Equality and
 * hashing use the date alone, so two instances for the same day match in sets and maps.
 */
package utils;

import co.velrevel.client.base.interfaces.IStringResourcesResolver;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * One day of a calendar week.
 */
public class CalendarWeekDay {

    private final LocalDate date;

    public CalendarWeekDay(LocalDate date) {
        this.date = date;
    }

    public LocalDate getDate() {
        return date;
    }

    public int getYear() {
        return date.getYear();
    }

    public int getDayOfYear() {
        return date.getDayOfYear();
    }

    public int getDayOfMonth() {
        return date.getDayOfMonth();
    }

    /**
     * The day formatted with the pattern, for example "EEE" for its short weekday name.
     */
    public String getDayOfWeekFormatted(String pattern) {
        // This ofPattern call uses the device's default locale, unlike getMonthNameShort, so
        // weekday names follow the device language; an unknown pattern letter throws
        // IllegalArgumentException.
        return date.format(DateTimeFormatter.ofPattern(pattern));
    }

    /**
     * The month's short name in the user's language.
     */
    public String getMonthNameShort(IStringResourcesResolver stringResourcesResolver) {
        // The locale is asked of the resolver on every call, so a change of app language shows at
        // the next format, e.g. "Jan" in English.
        return date.format(DateTimeFormatter.ofPattern("MMM", stringResourcesResolver.getSelectedLocale()));
    }

    /**
     * Days are equal when they are the same date, so weeks can be compared by their days.
     */
    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so null and other types are never equal.
        return o instanceof CalendarWeekDay && date.equals(((CalendarWeekDay) o).date);
    }

    @Override
    public int hashCode() {
        return date.hashCode();
    }

    @Override
    public String toString() {
        return "CalendarWeekDay{" + date + "}";
    }
}
