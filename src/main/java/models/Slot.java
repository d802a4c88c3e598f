/*
 * Mutable time-off slot filled through setters. No setter checks its value, so every range depends
 * on the caller.
 */
package models;

import java.io.Serializable;

/**
 * A time-off slot of one day of a week; times are minutes of the day, dayOfTheWeek is 1-based.
 */
public class Slot implements Serializable {
    private int year;
    /**
     * Day of the year on which the slot's week starts. Together with year it names the week, and
     * dayOfTheWeek picks the day inside it, for example 1 for the week's first day.
     */
    private int weekStartDayOfTheYear;
    private int dayOfTheWeek;
    /**
     * Minutes since midnight, so 540 is 09:00 and 1020 is 17:00.
     */
    private int startTimeMins;
    private int endTimeMins;
    /**
     * Free text, which may be one of the legacy reason names that TimeOff.getLegacyTimeOffReason
     * recognizes.
     */
    private String reason;
    /**
     * Position counters kept exactly as given; this class does not relate them to each other.
     */
    private int index;
    private int ofTotal;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getWeekStartDayOfTheYear() {
        return weekStartDayOfTheYear;
    }

    public void setWeekStartDayOfTheYear(int weekStartDayOfTheYear) {
        this.weekStartDayOfTheYear = weekStartDayOfTheYear;
    }

    public int getDayOfTheWeek() {
        return dayOfTheWeek;
    }

    public void setDayOfTheWeek(int dayOfTheWeek) {
        this.dayOfTheWeek = dayOfTheWeek;
    }

    public int getStartTimeMins() {
        return startTimeMins;
    }

    public void setStartTimeMins(int startTimeMins) {
        this.startTimeMins = startTimeMins;
    }

    public int getEndTimeMins() {
        return endTimeMins;
    }

    public void setEndTimeMins(int endTimeMins) {
        this.endTimeMins = endTimeMins;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getOfTotal() {
        return ofTotal;
    }

    public void setOfTotal(int ofTotal) {
        this.ofTotal = ofTotal;
    }
}
