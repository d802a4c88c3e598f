/*
 * Read-only Serializable subscription settings: an enable flag, shift-length bounds and a per-day
 * preference array.
 */
package co.velrevel.client.models;

import java.io.Serializable;

/**
 * The worker's subscription to a location, with preferred shift lengths and days (Monday first).
 */
public class Subscription implements Serializable {
    private boolean enable;
    private int minShiftLength;
    private int maxShiftLength;
    /**
     * With Monday at index 0, Sunday is index 6 when all seven days are present; the array is
     * returned by reference and its length is not checked.
     */
    private boolean[] weekPreferenceMondayFirst;

    public boolean isEnable() {
        return enable;
    }

    public int getMinShiftLength() {
        return minShiftLength;
    }

    public int getMaxShiftLength() {
        return maxShiftLength;
    }

    public boolean[] getWeekPreferenceMondayFirst() {
        return weekPreferenceMondayFirst;
    }
}
