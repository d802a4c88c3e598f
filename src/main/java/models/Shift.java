/*
 * Base data holder shared by the shift subclasses. Deserialization fills the fields, and only the
 * dates and notes can be changed afterwards.
 */
package models;

import java.io.Serializable;

/**
 * The fields every kind of shift carries (a scheduled shift, a staffing shift, an offered one).
 */
public class Shift implements Serializable {
    private String shiftId;
    /**
     * Date-time strings that carry an offset; ScheduleWorkerShift parses them into instants for
     * its time checks.
     */
    private String shiftStartDate;
    private String shiftEndDate;
    /**
     * Minutes as text, such as "480"; ScheduleWorkerShift turns them into numbers with
     * Integer.parseInt.
     */
    private String startMin;
    private String endMin;
    private String role;
    /**
     * Kept beside role, and the caller chooses which one to show.
     */
    private String i18nRole;
    private String roleColor;
    private BusinessKey businessKey;
    private String notes;

    public String getShiftId() {
        return shiftId;
    }

    public String getShiftStartDate() {
        return shiftStartDate;
    }

    /**
     * Replacing a date changes the result of every later time check that parses it.
     */
    public void setShiftStartDate(String shiftStartDate) {
        this.shiftStartDate = shiftStartDate;
    }

    public String getShiftEndDate() {
        return shiftEndDate;
    }

    public void setShiftEndDate(String shiftEndDate) {
        this.shiftEndDate = shiftEndDate;
    }

    public String getStartMin() {
        return startMin;
    }

    public String getEndMin() {
        return endMin;
    }

    public String getRole() {
        return role;
    }

    public String getI18nRole() {
        return i18nRole;
    }

    public String getRoleColor() {
        return roleColor;
    }

    public BusinessKey getBusinessKey() {
        return businessKey;
    }

    public String getNotes() {
        return notes;
    }

    /**
     * Notes are the one descriptive field that can be edited after loading.
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }
}
