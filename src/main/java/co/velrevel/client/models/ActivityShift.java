/*
 * A plain Serializable holder of one shift. It has no setters or constructor, so its fields stay
 * null unless they are set reflectively, as a JSON mapper or Java deserialization does.
 */
package co.velrevel.client.models;

import java.io.Serializable;
import models.BusinessKey;
import models.WorkerKey;

/**
 * A shift as an activity (approval request) describes it; dates are ISO strings.
 */
public class ActivityShift implements Serializable {
    private String shiftId;
    /**
     * Kept as unparsed strings; nothing here checks the format or that startDate comes before
     * endDate.
     */
    private String startDate;
    private String endDate;
    private String role;
    private String roleColor;
    private BusinessKey businessKey;
    private WorkerKey workerKey;

    public String getShiftId() {
        return shiftId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getRole() {
        return role;
    }

    public String getRoleColor() {
        return roleColor;
    }

    public BusinessKey getBusinessKey() {
        return businessKey;
    }

    public WorkerKey getWorkerKey() {
        return workerKey;
    }
}
