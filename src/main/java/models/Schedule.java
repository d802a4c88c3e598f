/*
 * Holds only the week's start date string as the server sends it; parse it before any date math.
 */
package models;

import java.io.Serializable;

/**
 * A published schedule week of the worker.
 */
public class Schedule implements Serializable {
    private String startOfWeekDate;

    public String getStartOfWeekDate() {
        return startOfWeekDate;
    }
}
