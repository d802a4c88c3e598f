/*
 * Holds one week's days in order and takes the week's year and starting day of the year from its
 * first day.
 */
package utils;

/**
 * A schedule week: its seven days in the business's order (the first is the business's first day
 * of the week), named by the year and the day of the year it starts on.
 */
public class CalendarWeek {

    private final CalendarWeekDay[] logicalWeek;

    public CalendarWeek(CalendarWeekDay[] logicalWeek) {
        // Stores the caller's array itself, and getLogicalWeek hands out that same array, so edits
        // through either show here.
        this.logicalWeek = logicalWeek;
    }

    public CalendarWeekDay[] getLogicalWeek() {
        return logicalWeek;
    }

    public int year() {
        // A week that crosses New Year is named by the year of its first day, and an empty array
        // throws ArrayIndexOutOfBoundsException here and below.
        return logicalWeek[0].getYear();
    }

    public int weekCalendarStartDayOfTheYear() {
        return logicalWeek[0].getDayOfYear();
    }
}
