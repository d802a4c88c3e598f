/*
 * Holds one boxed Long, so an absent limit reads null rather than 0, and callers must handle null
 * before unboxing.
 */
package co.velrevel.client.models;

import java.io.Serializable;

/**
 * Time-off rules of a reason; howLongInPastAllowToRequestTimeOff is in days.
 */
public class TimeOffConfigRecord implements Serializable {
    private Long howLongInPastAllowToRequestTimeOff;

    public Long getHowLongInPastAllowToRequestTimeOff() {
        return howLongInPastAllowToRequestTimeOff;
    }
}
