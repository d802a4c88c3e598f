/*
 * Reports the running Android release and API level as one string.
 */
package helpers.androidversion;

import android.os.Build;

import javax.inject.Inject;

/**
 * The device's Android release and API level.
 */
public class AndroidVersionResolver implements IAndroidVersionResolver {

    @Inject
    AndroidVersionResolver() {
    }

    @Override
    public String getVersion() {
        // Release R on level N reads as R (API N).
        return Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }
}
