/*
 * Serializable, so it can travel in a Bundle or an Intent; this works only if CalendarCell is
 * Serializable too.
 */
package co.velrevel.client.timeoff.models;

import java.io.Serializable;

import models.CalendarCell;

/** The start and end the dates picker gives back. */
public class DatesSelectionResult implements Serializable {
    public final CalendarCell start;
    public final CalendarCell end;

    public DatesSelectionResult(CalendarCell start, CalendarCell end) {
        this.start = start;
        this.end = end;
    }
}
