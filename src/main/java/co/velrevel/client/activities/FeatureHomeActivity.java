/*
 * A navigation feature for the home screen: its intent comes from HomeActivity.createIntent, its
 * request code is 0, and it always reports itself as implemented.
 */
package co.velrevel.client.activities;

import android.content.Context;
import android.content.Intent;

import co.velrevel.client.base.features.IActivityFeature;

/**
 * Opens the home screen.
 */
public class FeatureHomeActivity implements IActivityFeature {

    @Override
    public Intent getIntent(Context context) {
        return HomeActivity.createIntent(context);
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
