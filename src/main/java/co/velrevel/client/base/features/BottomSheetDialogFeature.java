/*
 * Drawer feature that carries an activity and the schedule role config to the bottom sheet through
 * a Bundle.
 */
package co.velrevel.client.base.features;

import android.os.Bundle;

import co.velrevel.client.activity.model.IActivity;
import co.velrevel.client.models.rest.schedule.ScheduleRoleConfigRest;

/**
 * Shows an activity (a request of the team) in the bottom sheet drawer, with the schedule role
 * config its actions are judged by.
 */
public class BottomSheetDialogFeature implements IDrawerFragmentFeature {

    private final IActivity activity;
    private final ScheduleRoleConfigRest scheduleRoleConfig;

    public BottomSheetDialogFeature(IActivity activity, ScheduleRoleConfigRest scheduleRoleConfig) {
        this.activity = activity;
        this.scheduleRoleConfig = scheduleRoleConfig;
    }

    /**
     * Builds a new Bundle on each call under the keys "activity" and "scheduleRoleConfig". The
     * receiving fragment has to read these same keys. putSerializable only compiles because both
     * types are Serializable, and either value may be null.
     */
    public Bundle getArguments() {
        Bundle arguments = new Bundle();
        arguments.putSerializable("activity", activity);
        arguments.putSerializable("scheduleRoleConfig", scheduleRoleConfig);
        return arguments;
    }
}
