/*
 * Builds an implicit Intent from the platform's location-source settings action, with no extras.
 * The other IActivityFeature values come from BaseActivityFeature.
 */
package co.velrevel.client.base.features;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens the system location settings, where the user turns location services on.
 */
public class LocationServiceSettingsFeature extends BaseActivityFeature {

    @Override
    public Intent getIntent(Context context) {
        return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }
}
