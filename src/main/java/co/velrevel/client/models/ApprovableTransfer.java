/*
 * An approval item for moving the worker between two locations, each given as a BusinessKey,
 * taking effect at effectiveDateTime.
 */
package co.velrevel.client.models;

import models.BusinessKey;

/**
 * A transfer of the worker to another location.
 */
public class ApprovableTransfer extends Approvable {
    private BusinessKey fromLocation;
    private BusinessKey toLocation;
    /**
     * An unparsed string, like the other effective dates here.
     */
    private String effectiveDateTime;

    public BusinessKey getFromLocation() {
        return fromLocation;
    }

    public BusinessKey getToLocation() {
        return toLocation;
    }

    public String getEffectiveDateTime() {
        return effectiveDateTime;
    }
}
