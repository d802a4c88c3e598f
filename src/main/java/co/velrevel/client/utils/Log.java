/*
 * Static logging under one fixed tag, by level: debug, warning with or without a throwable, error
 * with a text or a throwable, and a non-fatal error report that swallows logging failures. Every
 * text goes through String.valueOf, so null prints as "null".
 */
package co.velrevel.client.utils;

/**
 * Static logcat shortcuts under one tag, for code that has no injected logger.
 */
public final class Log {

    private static final String TAG = "Legion";

    private Log() {
    }

    public static void d(String message) {
        android.util.Log.d(TAG, String.valueOf(message));
    }

    public static void w(String message) {
        android.util.Log.w(TAG, String.valueOf(message));
    }

    public static void w(String message, Throwable throwable) {
        android.util.Log.w(TAG, String.valueOf(message), throwable);
    }

    public static void e(String message) {
        android.util.Log.e(TAG, String.valueOf(message));
    }

    public static void e(Throwable throwable) {
        // The throwable's toString, its class and message, becomes the message, and its stack
        // trace follows.
        android.util.Log.e(TAG, String.valueOf(throwable), throwable);
    }

    /**
     * Records a non-fatal error; never throws.
     */
    public static void safeCrashlytics(Throwable throwable) {
        try {
            android.util.Log.e(TAG, "non-fatal", throwable);
        } catch (Exception ignored) {
        }
    }
}
