/*
 * A Serializable pair of a hierarchy level number and its display name, filled reflectively
 * because there are no setters.
 */
package co.velrevel.client.models;

import java.io.Serializable;

/**
 * A level of the organization hierarchy and its name.
 */
public class OrganizationHierarchy implements Serializable {
    private int level;
    private String displayName;

    public int getLevel() {
        return level;
    }

    public String getDisplayName() {
        return displayName;
    }
}
