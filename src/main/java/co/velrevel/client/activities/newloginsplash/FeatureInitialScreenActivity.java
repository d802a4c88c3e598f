/*
 * Builds the explicit intent that starts InitialScreenActivity, so feature navigation can open the
 * initial screen through this feature.
 */
package co.velrevel.client.activities.newloginsplash;

import android.content.Context;
import android.content.Intent;

import co.velrevel.client.base.features.BaseActivityFeature;

/**
 * Opens the initial screen, where a signed-out user starts.
 */
public class FeatureInitialScreenActivity extends BaseActivityFeature {

    @Override
    public Intent getIntent(Context context) {
        return new Intent(context, InitialScreenActivity.class);
    }
}
