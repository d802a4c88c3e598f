/*
 * Gives the device's Android version as text.
 */
package helpers.androidversion;

/**
 * The Android version the device runs, as text for diagnostics.
 */
public interface IAndroidVersionResolver {

    String getVersion();
}
