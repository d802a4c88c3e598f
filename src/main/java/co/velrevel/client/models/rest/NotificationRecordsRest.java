/*
 * Wraps one NotificationRecordRest with the inherited status; the no-argument constructor leaves
 * record null, the other sets it for sending.
 */
package co.velrevel.client.models.rest;

/**
 * The notification preferences of the worker, as sent and received.
 */
public class NotificationRecordsRest extends BaseResponse {
    private NotificationRecordRest record;

    public NotificationRecordRest getRecord() {
        return record;
    }

    public NotificationRecordsRest() {
    }

    public NotificationRecordsRest(NotificationRecordRest record) {
        this.record = record;
    }
}
