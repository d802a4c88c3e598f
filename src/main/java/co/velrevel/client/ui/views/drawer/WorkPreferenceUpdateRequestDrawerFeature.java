/*
 * Wraps one activity for a drawer. getArguments builds a new Bundle holding it as a Serializable
 * under "activity", the key ActivityRequestDrawerFragment reads, and getActivity returns the same
 * object.
 */
package co.velrevel.client.ui.views.drawer;

import android.os.Bundle;

import co.velrevel.client.activity.model.ActivityProxy;
import co.velrevel.client.base.features.IDrawerFragmentFeature;

/**
 * Shows a request to update work preferences in the drawer.
 */
public class WorkPreferenceUpdateRequestDrawerFeature implements IDrawerFragmentFeature {

    private final ActivityProxy activity;

    public WorkPreferenceUpdateRequestDrawerFeature(ActivityProxy activity) {
        this.activity = activity;
    }

    public Bundle getArguments() {
        Bundle arguments = new Bundle();
        arguments.putSerializable("activity", activity);
        return arguments;
    }

    public ActivityProxy getActivity() {
        return activity;
    }
}
