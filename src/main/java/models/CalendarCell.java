package models;

import java.io.Serializable;

/**
 * A cell picked on the time-off calendar: a date (month 1-12) and a time of day.
 */
public class CalendarCell implements Serializable {
    private int year;
    private int month;
    private int date;
    private int hourOfDay;
    private int minute;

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
