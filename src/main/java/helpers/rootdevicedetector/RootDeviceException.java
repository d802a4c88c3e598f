/*
 * Unchecked exception with a fixed message, so callers need not declare it.
 */
package helpers.rootdevicedetector;

/**
 * The device is rooted; the app refuses to work on it.
 */
public class RootDeviceException extends RuntimeException {

    public RootDeviceException() {
        super("Rooted device detected");
    }
}
