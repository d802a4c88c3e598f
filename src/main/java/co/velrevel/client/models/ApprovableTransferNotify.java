/*
 * Has the same fields as ApprovableTransfer but is a separate type, so a notice and an approvable
 * transfer can be told apart by class.
 */
package co.velrevel.client.models;

import models.BusinessKey;

/**
 * A notice of a transfer or termination done elsewhere.
 */
public class ApprovableTransferNotify extends Approvable {
    private BusinessKey fromLocation;
    private BusinessKey toLocation;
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
