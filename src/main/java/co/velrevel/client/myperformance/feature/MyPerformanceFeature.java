/*
 * Builds the intent that opens the performance screen.
 */
package co.velrevel.client.myperformance.feature;

import android.content.Context;
import android.content.Intent;

import co.velrevel.client.base.features.BaseActivityFeature;

/**
 * Opens the team member's performance screen. The screen is named by class name until it is in
 * the build.
 */
public class MyPerformanceFeature extends BaseActivityFeature {

    /**
     * Must match the activity's package and class exactly. A rename isn't caught by the compiler,
     * and starting the intent then fails.
     */
    private static final String ACTIVITY = "co.velrevel.client.myperformance.MyPerformanceActivity";

    @Override
    public Intent getIntent(Context context) {
        return new Intent().setClassName(context, ACTIVITY);
    }
}
