/*
 * Runs a series of RootBeer root checks and reports any that fail to Firebase Analytics as one
 * event, guarded by a stored preference flag. The constructor captures the device's ANDROID_ID and
 * the analytics instance; isDeviceRooted then reads the flag, runs the checks into a Bundle, adds
 * device and session fields and logs the event only when that bundle is non-empty, and then sets
 * the flag. If every check passes, nothing is saved, so the checks run again on the next call.
 */
package helpers.rootdevicedetector;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import co.velrevel.client.repository.session.ISessionIdProvider;
import co.velrevel.client.usecases.IFastLogger;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.scottyab.rootbeer.RootBeer;

import helpers.LegionPrefsManager;
import helpers.androidversion.IAndroidVersionResolver;

import javax.inject.Inject;

public class RootDeviceDetector implements IRootDeviceDetector {

    private static final String ROOT_DETECTED_EVENT = "root_device_detected";
    /**
     * Preference key set to true only after an event has been logged; once it is set,
     * isDeviceRooted skips every check.
     */
    private static final String KEY_LOGS_SENT = "root_device_detected_logs_already_sent";

    private final RootBeer rootBeer;
    private final IFastLogger fastLogger;
    private final ISessionIdProvider sessionIdProvider;
    private final LegionPrefsManager legionPrefsManager;
    private final FirebaseAnalytics firebaseAnalytics;
    /**
     * Read once at construction and reused in every report.
     */
    private final String deviceId;

    private final IAndroidVersionResolver androidVersionResolver;

    @Inject
    public RootDeviceDetector(Context context,
                              ISessionIdProvider sessionIdProvider,
                              LegionPrefsManager legionPrefsManager,
                              IFastLogger fastLogger,
                              IAndroidVersionResolver androidVersionResolver){
        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings
                .Secure.ANDROID_ID);

        rootBeer = new RootBeer(context);
        this.fastLogger = fastLogger;

        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        this.sessionIdProvider = sessionIdProvider;
        this.legionPrefsManager = legionPrefsManager;

        this.androidVersionResolver = androidVersionResolver;
    }

    // Reports failed root checks to analytics once; never reports the device as rooted
    @SuppressLint("MissingPermission")
    @Override
    public boolean isDeviceRooted() {
        // Defaults to false, so a fresh install runs the checks.
        boolean isRootPassed = legionPrefsManager.getBooleanWithDefault(KEY_LOGS_SENT, false);

        if (isRootPassed) return false;

        // Keys are the names of failed checks and values are fixed messages, e.g. a device where
        // only checkForBinary("su") fails yields a single "checkForBinary_su" entry before the
        // context fields are added.
        Bundle params = new Bundle();

        // One try covers all nine checks, so an exception in one skips the checks after it while
        // keeping the entries already added; the exception entry alone is enough to make the
        // bundle non-empty and trigger a report.
        try {
            if (rootBeer.detectRootManagementApps()) {
                fastLogger.log(this, "Check detectRootManagementApps() is not passed");
                params.putString("detectRootManagementApps", "Check detectRootManagementApps() is not passed");
            }

            if (rootBeer.detectPotentiallyDangerousApps()) {
                fastLogger.log(this, "Check detectPotentiallyDangerousApps() is not passed");
                params.putString("detectPotentiallyDangerousApps", "Check detectPotentiallyDangerousApps() is not passed");
            }

            if (rootBeer.checkForBinary("su")) {
                fastLogger.log(this, "Check checkForBinary(su) is not passed");
                params.putString("checkForBinary_su", "Check checkForBinary(su) is not passed");
            }

            if (rootBeer.checkForDangerousProps()) {
                fastLogger.log(this, "Check checkForDangerousProps() is not passed");
                params.putString("checkForDangerousProps", "Check checkForDangerousProps() is not passed");
            }

            if (rootBeer.checkForRWPaths()) {
                fastLogger.log(this, "Check checkForRWPaths() is not passed");
                params.putString("checkForRWPaths", "Check checkForRWPaths() is not passed");
            }

            if (rootBeer.detectTestKeys()) {
                fastLogger.log(this, "Check detectTestKeys() is not passed");
                params.putString("detectTestKeys", "Check detectTestKeys() is not passed");
            }

            if (rootBeer.checkSuExists()) {
                fastLogger.log(this, "Check checkSuExists() is not passed");
                params.putString("checkSuExists", "Check checkSuExists() is not passed");
            }

            if (rootBeer.checkForRootNative()){
                fastLogger.log(this, "Check checkForRootNative() is not passed");
                params.putString("checkForRootNative", "Check checkForRootNative() is not passed");
            }

            if (rootBeer.checkForMagiskBinary()){
                fastLogger.log(this, "Check checkForMagiskBinary() is not passed");
                params.putString("checkForMagiskBinary", "Check checkForMagiskBinary() " + " is not passed");
            } 
        } catch (Exception e) {
            fastLogger.log(this, "Exception during rootbeer checks", e);
            params.putString("exception_occurred", "Exception during rootbeer checks" + e);
        }

        // Only failed checks or an exception add entries, so an empty bundle means nothing to
        // report; the device and session fields are added after this test so they cannot make the
        // bundle non-empty by themselves.
        if (!params.isEmpty()){
            params.putString("device_name", Build.MODEL);
            params.putString("device_manufacture", Build.MANUFACTURER);
            params.putString("os_name", androidVersionResolver.getVersion());
            params.putString("legion_version", "3.2.3");
            params.putString("device_unique_id", deviceId);
            params.putString("session_id", sessionIdProvider.getSessionId());
            params.putString("worker_id", legionPrefsManager.get("workerId"));

            firebaseAnalytics.logEvent(ROOT_DETECTED_EVENT, params);

            // Saved after logEvent, so the flag is not set before the event has been passed to
            // analytics.
            legionPrefsManager.saveBoolean(KEY_LOGS_SENT, true);
        }

        return false;
    }
}
