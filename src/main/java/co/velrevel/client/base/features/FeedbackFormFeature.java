/*
 * Builds an explicit Intent from a package-and-class name through setClassName rather than from a
 * Class object. The request code, implemented flag and animation come from BaseActivityFeature.
 */
package co.velrevel.client.base.features;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the in-app feedback form. The screen is named by class name until it is in the build.
 */
public class FeedbackFormFeature extends BaseActivityFeature {

    private static final String ACTIVITY = "co.velrevel.client.activities.FeedbackActivity";

    @Override
    public Intent getIntent(Context context) {
        return new Intent().setClassName(context, ACTIVITY);
    }
}
