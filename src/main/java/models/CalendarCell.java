/*
 * Immutable value for one picked calendar position: the constructor sets every field once, and
 * afterwards they are only read.
 */
package models;

import java.io.Serializable;

/**
 * A cell picked on the time-off calendar: a date (month 1-12) and a time of day.
 */
public class CalendarCell implements Serializable {
    private int year;
    /**
     * Runs 1-12, unlike the 0-based MONTH of java.util.Calendar, so subtract 1 before handing it
     * to Calendar.
     */
    private int month;
    /**
     * Day of the month, not day of the week.
     */
    private int date;
    /**
     * Hour on the 24-hour clock, paired with minute.
     */
    private int hourOfDay;
    private int minute;
    private boolean startOfDay;
    private boolean endOfDay;

    public CalendarCell(int year, int month, int date, int hourOfDay, int minute, boolean startOfDay, boolean endOfDay) {
        this.year = year;
        this.month = month;
        this.date = date;
        this.hourOfDay = hourOfDay;
        this.minute = minute;
        this.startOfDay = startOfDay;
        this.endOfDay = endOfDay;
    }

    /** The start of a whole day (no time picked). */
    public boolean isStartOfDay() {
        return startOfDay;
    }

    /** The end of a whole day (no time picked). */
    public boolean isEndOfDay() {
        return endOfDay;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDate() {
        return date;
    }

    public int getHourOfDay() {
        return hourOfDay;
    }

    public int getMinute() {
        return minute;
    }
}
