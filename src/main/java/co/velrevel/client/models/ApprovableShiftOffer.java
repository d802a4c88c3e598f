/*
 * An approval item for a claimed open shift: the shift plus a Reason and its parameter strings,
 * filled reflectively because there are no setters.
 */
package co.velrevel.client.models;

import java.util.List;

/**
 * An open shift offer claimed by the worker, waiting for approval.
 */
public class ApprovableShiftOffer extends Approvable {
    private ActivityShift shift;
    private Reason reason;
    private List<String> reasonParameters;

    public ActivityShift getShift() {
        return shift;
    }

    public Reason getReason() {
        return reason;
    }

    public List<String> getReasonParameters() {
        return reasonParameters;
    }
}
