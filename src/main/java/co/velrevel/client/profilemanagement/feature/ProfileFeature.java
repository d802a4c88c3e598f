package co.velrevel.client.profilemanagement.feature;

import android.content.Context;
import android.content.Intent;

import co.velrevel.client.base.features.BaseActivityFeature;

/**
 * Opens the profile editor. The screen is named by class name until it is in the build.
 */
public class ProfileFeature extends BaseActivityFeature {

    private static final String ACTIVITY = "co.velrevel.client.profilemanagement.ProfileFeatureActivity";

    @Override
    public Intent getIntent(Context context) {
        return new Intent().setClassName(context, ACTIVITY);
    }
}
