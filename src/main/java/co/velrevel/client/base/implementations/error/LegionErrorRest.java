/*
 * Has no setters, and no constructor sets its fields. They can be filled only by code that writes
 * fields directly, such as a JSON deserializer, and each field stays null unless it is set. The
 * nested RecordRest holds the record object's type and message in the same way.
 */
package co.velrevel.client.base.implementations.error;

/**
 * The error body the server sends with a failed call, for example
 * {"responseStatus":"ERROR","errorString":"SSORequired","errorMessage":"...","record":{"errorType":"...","message":"..."}}.
 */
public class LegionErrorRest {
    private String responseStatus;
    private String errorString;
    private String errorMessage;
    /**
     * Not part of the example above. It is read like the other fields and is null unless the body
     * supplies it.
     */
    private String bannerString;
    private RecordRest record;

    public String getResponseStatus() {
        return responseStatus;
    }

    public String getErrorString() {
        return errorString;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getBannerString() {
        return bannerString;
    }

    public RecordRest getRecord() {
        return record;
    }

    public static class RecordRest {
        private String errorType;
        private String message;

        public String getErrorType() {
            return errorType;
        }

        public String getMessage() {
            return message;
        }
    }
}
