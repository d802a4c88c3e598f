/*
 * A Serializable holder of one display name, set reflectively because it has no setter.
 */
package co.velrevel.client.models;

import java.io.Serializable;

/**
 * The manager who acted on an activity.
 */
public class ApprovedBy implements Serializable {
    private String displayName;

    public String getDisplayName() {
        return displayName;
    }
}
