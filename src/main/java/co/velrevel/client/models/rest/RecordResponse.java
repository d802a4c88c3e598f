/*
 * Generic list response; the getter is named getRecordList while the field itself is named
 * records.
 */
package co.velrevel.client.models.rest;

import java.util.List;

/**
 * A response whose payload is a list of records.
 */
public class RecordResponse<T> extends BaseResponse {
    private List<T> records;

    public List<T> getRecordList() {
        return records;
    }
}
