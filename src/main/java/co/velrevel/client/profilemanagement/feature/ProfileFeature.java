/*
 * Builds an explicit intent for ProfileFeatureActivity for the feature base class. The context
 * only names the app package, and no extras are added.
 */
package co.velrevel.client.profilemanagement.feature;

import android.content.Context;
import android.content.Intent;

import co.velrevel.client.base.features.BaseActivityFeature;
import co.velrevel.client.profilemanagement.ProfileFeatureActivity;

/**
 * Opens the profile editor.
 */
public class ProfileFeature extends BaseActivityFeature {

    @Override
    public Intent getIntent(Context context) {
        return new Intent(context, ProfileFeatureActivity.class);
    }
}
