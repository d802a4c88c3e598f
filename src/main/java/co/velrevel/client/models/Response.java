/*
 * A generic server envelope holding status and error strings, a list of records of type T and
 * paging metadata. Every field has a setter, so an instance can be built or altered on the client
 * as well as deserialized.
 */
package co.velrevel.client.models;

import co.velrevel.client.ResponseMetadata;
import java.io.Serializable;
import java.util.List;

/**
 * A response of the server: its status and error strings, the records and the paging metadata.
 */
public class Response<T> implements Serializable {
    /**
     * A raw string; no success value is defined here.
     */
    private String responseStatus;
    private String errorString;
    private String errorMessage;
    private List<T> records;
    private ResponseMetadata metadata;

    public String getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
    }

    public String getErrorString() {
        return errorString;
    }

    public void setErrorString(String errorString) {
        this.errorString = errorString;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Returned by reference; it may be null when never set and is not replaced with an empty list.
     */
    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public ResponseMetadata getMetadata() {
        return metadata;
    }

    public void setMetadata(ResponseMetadata metadata) {
        this.metadata = metadata;
    }
}
