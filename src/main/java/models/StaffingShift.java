/*
 * The shift an open or cover offer concerns. It adds availability, a peak-hours flag and
 * week-position strings to the common fields, and only the first two have getters.
 */
package models;

/**
 * The shift an open or cover offer is about.
 */
public class StaffingShift extends Shift {
    private String availability;
    private boolean hasPeakHours;
    // Carried to the ScheduleWorkerShift the offers list and the offer details render it as (the
    // details ask the role settings of its year and week).
    private String dayOfTheWeek;
    private String regularMinutes;
    private String year;
    private String weekStartDayOfTheYear;

    public String getAvailability() {
        return availability;
    }

    public boolean isHasPeakHours() {
        return hasPeakHours;
    }
}
