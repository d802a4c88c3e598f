/*
 * Holds the error string and message the server sent while in maintenance. Both are fixed at
 * construction and read through getters.
 */
package co.velrevel.client.base;

/**
 * What the server says while it is down for maintenance (a 503 with a body).
 */
public class ServerMaintenance {

    private final String errorString;
    private final String errorMessage;

    public ServerMaintenance(String errorString, String errorMessage) {
        this.errorString = errorString;
        this.errorMessage = errorMessage;
    }

    public String getErrorString() {
        return errorString;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Prints both values even when they are null.
     */
    @Override
    public String toString() {
        return "ServerMaintenance{" + errorString + ", " + errorMessage + "}";
    }
}
