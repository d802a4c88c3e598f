/*
 * An interface over posting work to the main thread, checking the current thread and reading
 * display density, so callers can use these without Android classes.
 */
package utils.AndroidUtils;

/**
 * The main thread and the display, as the view models need them.
 */
public interface IAndroidPlatformUtils {

    /**
     * Runs the task on the main thread, after what is already queued there.
     */
    void post(Runnable task);

    boolean isMainThread();

    /**
     * Pixels per dp.
     */
    float getDisplayDensity();
}
