// Stand-in for the Orhanobut Logger library (com.orhanobut:logger, not served here): only the
// calls the project makes, written to logcat.
package com.orhanobut.logger;

import android.util.Log;

public final class Logger {
    private static final String TAG = "PRETTY_LOGGER";

    private Logger() {
    }

    /**
     * Always logged here with no log adapter added, while the library prints nothing until
     * Logger.addLogAdapter is called.
     */
    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
