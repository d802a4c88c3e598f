/*
 * Mutable holder whose only field is a device calendar's display name; the setter lets it be built
 * in code.
 */
package models;

import java.io.Serializable;

/**
 * A device calendar the worker can export shifts to.
 */
public class SelectCalendarModel implements Serializable {
    private String calendarName;

    public String getCalendarName() {
        return calendarName;
    }

    public void setCalendarName(String calendarName) {
        this.calendarName = calendarName;
    }
}
