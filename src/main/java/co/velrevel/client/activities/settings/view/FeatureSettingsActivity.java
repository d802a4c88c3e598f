/*
 * A feature whose getIntent gives an explicit intent for SettingsActivity; everything else comes
 * from BaseActivityFeature.
 */
package co.velrevel.client.activities.settings.view;

import android.content.Context;
import android.content.Intent;

import co.velrevel.client.base.features.BaseActivityFeature;

/**
 * Opens the settings screen.
 */
public class FeatureSettingsActivity extends BaseActivityFeature {

    @Override
    public Intent getIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }
}
