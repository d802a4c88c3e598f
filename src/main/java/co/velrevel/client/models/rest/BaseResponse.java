/*
 * Shared parent of most responses here, holding the status and two error texts.
 */
package co.velrevel.client.models.rest;

/**
 * The status part every response of the server carries.
 */
public class BaseResponse {
    private String responseStatus;
    private String errorString;
    private String errorMessage;

    public String getResponseStatus() {
        return responseStatus;
    }

    public String getErrorString() {
        return errorString;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Compares ignoring case, so "success" counts; a null or any other status gives false and
     * never throws.
     */
    public boolean isSuccessful() {
        return "SUCCESS".equalsIgnoreCase(responseStatus);
    }
}
