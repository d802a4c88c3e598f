/*
 * Points the application-details settings action at this app, using a package URI built from the
 * context's package name with a null fragment. The remaining feature values come from
 * BaseActivityFeature.
 */
package co.velrevel.client.base.features;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system settings page of this app, where the user grants what was denied for good.
 */
public class SystemSettingFeature extends BaseActivityFeature {

    @Override
    public Intent getIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
    }
}
