package models;

/**
 * One side of a swap offer: the shift offered or the shift requested, with its worker.
 */
public class ShiftOfferedRequested extends Shift {
    private WorkerKey workerKey;

    public WorkerKey getWorkerKey() {
        return workerKey;
    }
}
