package co.velrevel.client.activities.settings.view;

import android.content.Context;
import android.content.Intent;

import co.velrevel.client.base.features.BaseActivityFeature;

/**
 * Opens the settings screen. The screen is named by class name until it is in the build.
 */
public class FeatureSettingsActivity extends BaseActivityFeature {

    private static final String ACTIVITY = "co.velrevel.client.activities.settings.view.SettingsActivity";

    @Override
    public Intent getIntent(Context context) {
        return new Intent().setClassName(context, ACTIVITY);
    }
}
