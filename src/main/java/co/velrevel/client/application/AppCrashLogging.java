/*
 * Turns on crash report collection and tags every report with the app's package name under the key
 * "package".
 */
package co.velrevel.client.application;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Crash reporting of the app: switched on at start, with the app's package as a key so reports
 * can be told apart.
 */
public class AppCrashLogging {

    private final FirebaseCrashlytics firebaseCrashlytics;
    private final Context applicationContext;

    public AppCrashLogging(FirebaseCrashlytics firebaseCrashlytics, Context applicationContext) {
        this.firebaseCrashlytics = firebaseCrashlytics;
        this.applicationContext = applicationContext;
    }

    /**
     * Has no effect until it is called, so it has to run during app start, before the crashes it
     * should report.
     */
    public void init() {
        firebaseCrashlytics.setCrashlyticsCollectionEnabled(true);
        firebaseCrashlytics.setCustomKey("package", applicationContext.getPackageName());
    }
}
