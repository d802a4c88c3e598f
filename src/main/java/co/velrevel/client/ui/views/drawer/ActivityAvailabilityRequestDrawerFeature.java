/*
 * Carries an activity and a local activity repository for a drawer. getArguments packs only the
 * activity, under the key "activity"; the repository is handed out by getter and never enters the
 * Bundle.
 */
package co.velrevel.client.ui.views.drawer;

import android.os.Bundle;

import co.velrevel.client.activity.business.IActivityLocalRepository;
import co.velrevel.client.activity.model.ActivityProxy;
import co.velrevel.client.base.features.IDrawerFragmentFeature;

/**
 * Shows an availability request in the drawer, with the activities kept on the device.
 */
public class ActivityAvailabilityRequestDrawerFeature implements IDrawerFragmentFeature {

    private final ActivityProxy activity;
    private final IActivityLocalRepository activityLocalRepository;

    public ActivityAvailabilityRequestDrawerFeature(ActivityProxy activity, IActivityLocalRepository activityLocalRepository) {
        this.activity = activity;
        this.activityLocalRepository = activityLocalRepository;
    }

    /**
     * Builds a new Bundle on every call, so each caller gets its own copy to change.
     */
    public Bundle getArguments() {
        Bundle arguments = new Bundle();
        // "activity" is the key that ActivityRequestDrawerFragment reads its arguments from.
        arguments.putSerializable("activity", activity);
        return arguments;
    }

    public ActivityProxy getActivity() {
        return activity;
    }

    public IActivityLocalRepository getActivityLocalRepository() {
        return activityLocalRepository;
    }
}
