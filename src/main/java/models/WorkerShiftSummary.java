/*
 * Carries a worker's weekly totals. The hours and the shift total are kept as the server's
 * strings, and the shift, overtime and double-overtime minutes are kept as ints.
 */
package models;

import java.io.Serializable;

/**
 * Totals of the worker's week; minutes and counts as the server sends them.
 */
public class WorkerShiftSummary implements Serializable {
    private String numberOfHours;
    private String totalShift;
    /**
     * These are primitive ints, so an absent value reads as 0 and cannot be told apart from a real
     * zero.
     */
    private int totalShiftMinutes;
    private int totalOverTimeMinutes;
    private int totalDoubleOverTimeMinutes;

    public String getNumberOfHours() {
        return numberOfHours;
    }

    public String getTotalShift() {
        return totalShift;
    }

    public int getTotalShiftMinutes() {
        return totalShiftMinutes;
    }

    public int getTotalOverTimeMinutes() {
        return totalOverTimeMinutes;
    }

    public int getTotalDoubleOverTimeMinutes() {
        return totalDoubleOverTimeMinutes;
    }
}
