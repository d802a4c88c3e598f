/*
 * One check that reports true when the device is judged rooted.
 */
package helpers.rootdevicedetector;

/**
 * Tells whether the app runs on a rooted device.
 */
public interface IRootDeviceDetector {

    boolean isDeviceRooted();
}
