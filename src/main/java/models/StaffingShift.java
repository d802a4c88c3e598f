package models;

/**
 * The shift an open or cover offer is about.
 */
public class StaffingShift extends Shift {
    private String availability;
    private boolean hasPeakHours;
    // Both carried to the ScheduleWorkerShift the offers list renders it as.
    private String dayOfTheWeek;
    private String regularMinutes;

    public String getAvailability() {
        return availability;
    }

    public boolean isHasPeakHours() {
        return hasPeakHours;
    }
}
