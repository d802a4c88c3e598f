package co.velrevel.client.activities;

import android.content.Context;
import android.content.Intent;

import co.velrevel.client.base.features.IActivityFeature;

/**
 * Opens the home screen. The screen is named by its class name, as FeatureWorkProfileActivity
 * names its screen, so the features that lead home build while HomeActivity waits on its tabs.
 */
public class FeatureHomeActivity implements IActivityFeature {

    static final String HOME_ACTIVITY = "co.velrevel.client.activities.HomeActivity";

    @Override
    public Intent getIntent(Context context) {
        return new Intent().setClassName(context, HOME_ACTIVITY);
    }

    @Override
    public int getRequestCode() {
        return 0;
    }

    @Override
    public boolean isImplemented() {
        return true;
    }
}
