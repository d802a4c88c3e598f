/*
 * Builds an explicit intent that names the notification center activity by a string, so the
 * compiler does not check that the class exists. Renaming or moving that activity needs this
 * string changed as well.
 */
package co.velrevel.client.notificationcenter.feature;

import android.content.Context;
import android.content.Intent;

import co.velrevel.client.base.features.BaseActivityFeature;

/**
 * Opens the notification center. The screen is named by class name until it is in the build.
 */
public class NotificationsCenterFeature extends BaseActivityFeature {

    private static final String ACTIVITY = "co.velrevel.client.notificationcenter.NotificationCenterFeatureActivity";

    @Override
    public Intent getIntent(Context context) {
        return new Intent().setClassName(context, ACTIVITY);
    }
}
