/*
 * Generic single-record counterpart of RecordResponse; record is null when omitted.
 */
package co.velrevel.client.models.rest;

/**
 * A response whose payload is a single record.
 */
public class SingleRecordResponse<T> extends BaseResponse {
    private T record;

    public T getRecord() {
        return record;
    }
}
