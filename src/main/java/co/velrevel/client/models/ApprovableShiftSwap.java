/*
 * An approval item for a swap or cover between fromWorker and toWorker, carrying the offered
 * shift, the requested shift and the Reason with its parameters.
 */
package co.velrevel.client.models;

import java.util.List;
import models.WorkerKey;

/**
 * A swap or cover (drop) offer between two workers, waiting for approval.
 */
public class ApprovableShiftSwap extends Approvable {
    private WorkerKey fromWorker;
    private WorkerKey toWorker;
    /**
     * A raw string; nothing here limits its values.
     */
    private String offerState;
    private Reason reason;
    private List<String> reasonParameters;
    private ActivityShift shiftOffered;
    /**
     * Both shifts are ActivityShift values, so each carries its own worker and business keys
     * alongside fromWorker and toWorker.
     */
    private ActivityShift shiftRequested;

    public WorkerKey getFromWorker() {
        return fromWorker;
    }

    public WorkerKey getToWorker() {
        return toWorker;
    }

    public String getOfferState() {
        return offerState;
    }

    public Reason getReason() {
        return reason;
    }

    public List<String> getReasonParameters() {
        return reasonParameters;
    }

    public ActivityShift getShiftOffered() {
        return shiftOffered;
    }

    public ActivityShift getShiftRequested() {
        return shiftRequested;
    }
}
