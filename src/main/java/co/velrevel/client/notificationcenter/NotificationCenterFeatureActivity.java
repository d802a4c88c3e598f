/*
 * Puts the notification center fragment in as the whole content of the screen, with no layout of
 * its own.
 */
package co.velrevel.client.notificationcenter;

import android.os.Bundle;

import androidx.annotation.Nullable;

import base.BaseDaggerActivity;

/**
 * The notification center: holds its page (NotificationCenterFeatureFragment).
 */
public class NotificationCenterFeatureActivity extends BaseDaggerActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation. After a restore the fragment manager brings the old
        // fragment back itself, and replacing it here would swap it for a fresh one.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(android.R.id.content, new NotificationCenterFeatureFragment())
                    .commit();
        }
    }
}
