package co.velrevel.client.activities.newloginsplash;

import android.content.Context;
import android.content.Intent;

import co.velrevel.client.base.features.BaseActivityFeature;

/**
 * Opens the initial screen, where a signed-out user starts. The screen is named by class name
 * until it is in the build.
 */
public class FeatureInitialScreenActivity extends BaseActivityFeature {

    private static final String ACTIVITY = "co.velrevel.client.activities.newloginsplash.InitialScreenActivity";

    public FeatureInitialScreenActivity() {
    }

    @Override
    public Intent getIntent(Context context) {
        return new Intent().setClassName(context, ACTIVITY);
    }
}
