/*
 * Carries one time off activity for the drawer and hands it over as a Bundle of fragment
 * arguments.
 */
package co.velrevel.client.timeoff.features.activityview;

import android.os.Bundle;

import co.velrevel.client.activity.model.ActivityProxy;
import co.velrevel.client.base.features.IDrawerFragmentFeature;

/**
 * Shows a time-off request in the drawer (TimeOffActivityViewFragment).
 */
public class TimeOffActivityViewFeature implements IDrawerFragmentFeature {

    private final ActivityProxy activity;

    public TimeOffActivityViewFeature(ActivityProxy activity) {
        this.activity = activity;
    }

    public Bundle getArguments() {
        Bundle arguments = new Bundle();
        // "activity" is the key TimeOffActivityViewFragment reads back with getSerializable.
        arguments.putSerializable("activity", activity);
        return arguments;
    }

    public ActivityProxy getActivity() {
        return activity;
    }
}
