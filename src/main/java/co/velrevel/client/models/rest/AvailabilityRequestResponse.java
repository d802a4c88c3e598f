/*
 * Read-only holder for the weekly availability response: fields are private with only getters.
 * Slots reuse AvailabilityRest.Slot, the same type the update body sends, so one Slot type serves
 * both reading and sending availability.
 */
package co.velrevel.client.models.rest;

import java.util.List;

/**
 * Response of GET schedule/getStaffingForWeekForWorkerForMobile, POST worker/updateAvailability, POST worker/v2/updateAvailability:
 * the worker's availability of the week (its slots, how the business lets it be marked, whether
 * it is locked), and for a POST whether the change waits for approval.
 */
public class AvailabilityRequestResponse extends BaseResponse {
    private String startOfWeek;
    private boolean locked;
    private boolean approvalPending;
    private String availabilityFrameworkMode;
    private String employeeOnboardingDefault;
    private String availabilityColorTheme;
    private String availabilityLockMode;
    /**
     * Starts at -1 instead of 0, so when this object is made through its no-argument constructor
     * and the field is absent, an unset window stays distinguishable from a window of 0.
     */
    private int schedulingWindow = -1;
    private boolean chunkingEnabled;
    private boolean chunkingEnforced;
    /**
     * Null when the response lacks the list; the getter returns it as is, without copying.
     */
    private List<AvailabilityRest.Slot> availabilities;

    public String getStartOfWeek() { return startOfWeek; }
    public boolean isLocked() { return locked; }
    public boolean isApprovalPending() { return approvalPending; }
    public String getAvailabilityFrameworkMode() { return availabilityFrameworkMode; }
    public String getEmployeeOnboardingDefault() { return employeeOnboardingDefault; }
    public String getAvailabilityColorTheme() { return availabilityColorTheme; }
    public String getAvailabilityLockMode() { return availabilityLockMode; }
    public int getSchedulingWindow() { return schedulingWindow; }
    public boolean isChunkingEnabled() { return chunkingEnabled; }
    public boolean isChunkingEnforced() { return chunkingEnforced; }
    public List<AvailabilityRest.Slot> getAvailabilities() { return availabilities; }
}
