/*
 * One work role instance's display settings: its id, its role, its shown name and its color, all
 * kept as the server's text. Being Serializable, it can travel inside a Bundle or Intent together
 * with its list.
 */
package co.velrevel.client.models.rest.schedule;

import java.io.Serializable;

/**
 * The display settings of a work role instance.
 */
public class WorkRoleConfigRest implements Serializable {
    private String workerRoleInstanceId;
    private String workerRole;
    private String displayWorkerRoleName;
    private String roleColor;

    public String getWorkerRoleInstanceId() {
        return workerRoleInstanceId;
    }

    public String getWorkerRole() {
        return workerRole;
    }

    public String getDisplayWorkerRoleName() {
        return displayWorkerRoleName;
    }

    public String getRoleColor() {
        return roleColor;
    }
}
