package co.velrevel.client.timeoff.models;

/**
 * Response of GET worker/{workerId}/accruedLedger.
 */
public class WorkerTimeOffAccrualRest {
}
