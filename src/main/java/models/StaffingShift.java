package models;

/**
 * The shift an open or cover offer is about.
 */
public class StaffingShift extends Shift {
    private String availability;
    private boolean hasPeakHours;

    public String getAvailability() {
        return availability;
    }

    public boolean isHasPeakHours() {
        return hasPeakHours;
    }
}
