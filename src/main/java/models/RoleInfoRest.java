/*
 * One deserialized role segment of a split shift; for example, offset 120 means the segment starts
 * two hours after the shift does.
 */
package models;

import java.io.Serializable;

/**
 * One role segment of a multi-role shift; offset is in minutes from the shift start.
 */
public class RoleInfoRest implements Serializable {
    private String workerRoleInstanceId;
    private int offset;
    private String locationDisplayName;

    public String getWorkerRoleInstanceId() {
        return workerRoleInstanceId;
    }

    public int getOffset() {
        return offset;
    }

    public String getLocationDisplayName() {
        return locationDisplayName;
    }
}
