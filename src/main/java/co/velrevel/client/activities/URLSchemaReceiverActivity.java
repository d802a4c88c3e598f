/*
 * Routes an incoming link of the app's scheme and then closes itself. When signed in, every query
 * parameter of the link is copied as a string extra onto the home intent, next to the
 * comingFromFcmNotification flag. Any other case relaunches the app's launcher entry.
 */
package co.velrevel.client.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import base.BaseDaggerActivity;

import helpers.rootdevicedetector.IRootDeviceDetector;

import javax.inject.Inject;

/**
 * Opens a link of the app's own scheme: signed in, home opens what the link names (its fields as
 * a push message's: type and ids); signed out, the app starts at its launcher.
 */
public class URLSchemaReceiverActivity extends BaseDaggerActivity {

    @Inject
    IRootDeviceDetector rootDeviceDetector;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The detector reports a rooted device (analytics); the link opens either way.
        rootDeviceDetector.isDeviceRooted();
        final Uri link = getIntent().getData();
        final Intent next;
        // Only a stored value of exactly "1" counts as signed in. A signed-in launch without link
        // data also falls through to the launcher.
        if ("1".equals(mPrefsManager.get("isLoggedIn")) && link != null) {
            next = HomeActivity.createIntent(this).putExtra("comingFromFcmNotification", true);
            // Each parameter becomes one extra of the same name. For example, ?a=1&b=x yields
            // extras a and b with the string values "1" and "x".
            for (String name : link.getQueryParameterNames()) {
                next.putExtra(name, link.getQueryParameter(name));
            }
        } else {
            next = getPackageManager().getLaunchIntentForPackage(getPackageName());
        }
        // NEW_TASK with CLEAR_TOP starts the target in a task and clears any activities above an
        // existing instance of it, so a link does not stack a second copy on top.
        startActivity(next.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
