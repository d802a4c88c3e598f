/*
 * Carries the server's refusal text both as the exception message and through getErrorMessage,
 * which returns the same string.
 */
package co.velrevel.client.timeoff.implementations;

/** A time off request the server refused, with its message. */
public class CommonTimeOffException extends Exception {
    private final String errorMessage;

    public CommonTimeOffException(String errorMessage) {
        super(errorMessage);
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
