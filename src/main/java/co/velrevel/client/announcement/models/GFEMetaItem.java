/*
 * Plain holder of one entry in an estimate's week, with getters only. Times count minutes from
 * midnight, so a start of 540 is 9:00 and an end of 1020 is 17:00.
 */
package co.velrevel.client.announcement.models;

/**
 * One entry of an estimate's week: a shift's day (1 is Monday), minutes from midnight, break and
 * location, or a day off.
 */
public class GFEMetaItem {
    private int dayOfWeek;
    private int startMinutes;
    private int endMinutes;
    private int breakDuration;
    private String locationName;
    /**
     * When this is true, the entry marks a day off rather than a shift.
     */
    private boolean closed;

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public int getStartMinutes() {
        return startMinutes;
    }

    public int getEndMinutes() {
        return endMinutes;
    }

    public int getBreakDuration() {
        return breakDuration;
    }

    /**
     * A missing location comes back as an empty string, never null.
     */
    public String getLocationName() {
        return locationName != null ? locationName : "";
    }

    public boolean isClosed() {
        return closed;
    }
}
