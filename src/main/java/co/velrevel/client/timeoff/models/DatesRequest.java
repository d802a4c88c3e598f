/*
 * The immutable input for the dates picker; all four values are fixed at construction.
 */
package co.velrevel.client.timeoff.models;

/**
 * What the dates picker is opened with: the notice in days, the dates chosen before, whether part
 * days may be asked, and how many days back a request may start.
 */
public class DatesRequest {
    /**
     * A long, the same type as TimeOffReason.getRequestDaysInAdvance, so a reason's advance days
     * can be passed in unchanged.
     */
    public final long noticePeriod;
    public final DatesSelectionResult previous;
    public final boolean partialDayRequestEnabled;
    public final int howLongBefore;

    public DatesRequest(long noticePeriod, DatesSelectionResult previous, boolean partialDayRequestEnabled, int howLongBefore) {
        this.noticePeriod = noticePeriod;
        this.previous = previous;
        this.partialDayRequestEnabled = partialDayRequestEnabled;
        this.howLongBefore = howLongBefore;
    }
}
