/*
 * Holds everything a detail drawer is opened with for a single activity. The activity and the
 * schedule role config are packed as Serializable values. The viewer's id and manager flag are
 * read from resolvers at packing time. The string and colour resolvers stay outside the Bundle and
 * are reached through getters. Fields are final and fixed at construction.
 */
package co.velrevel.client.ui.views.drawer;

import android.os.Bundle;

import co.velrevel.client.activity.model.ActivityProxy;
import co.velrevel.client.base.features.IDrawerFragmentFeature;
import co.velrevel.client.base.interfaces.IColorResolver;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.models.rest.schedule.ScheduleRoleConfigRest;
import co.velrevel.client.repository.shift.IUserRoleResolver;
import co.velrevel.client.usecases.IUserIdResolver;

/**
 * Shows a swap request in the drawer: the activity, the schedule role config its shifts are drawn
 * with, and who looks at it (the user's id and whether a manager); the string and colour
 * resolvers are the drawer's for its texts and colours.
 */
public class ActivitySwapDetailDrawerFeature implements IDrawerFragmentFeature {

    private final ActivityProxy activity;
    private final ScheduleRoleConfigRest scheduleRoleConfig;
    /**
     * Stored as resolvers, so getArguments reads the current user id and role each time it is
     * called.
     */
    private final IUserIdResolver userIdResolver;
    private final IUserRoleResolver userRoleResolver;
    private final IStringResourcesResolver stringResourcesResolver;
    private final IColorResolver colorResolver;

    public ActivitySwapDetailDrawerFeature(ActivityProxy activity, ScheduleRoleConfigRest scheduleRoleConfig, IUserIdResolver userIdResolver, IUserRoleResolver userRoleResolver, IStringResourcesResolver stringResourcesResolver, IColorResolver colorResolver) {
        this.activity = activity;
        this.scheduleRoleConfig = scheduleRoleConfig;
        this.userIdResolver = userIdResolver;
        this.userRoleResolver = userRoleResolver;
        this.stringResourcesResolver = stringResourcesResolver;
        this.colorResolver = colorResolver;
    }

    /**
     * Each call builds a fresh Bundle, and readers must use exactly the keys activity,
     * scheduleRoleConfig, userId and isManager.
     */
    public Bundle getArguments() {
        Bundle arguments = new Bundle();
        arguments.putSerializable("activity", activity);
        arguments.putSerializable("scheduleRoleConfig", scheduleRoleConfig);
        arguments.putString("userId", userIdResolver.getUserId());
        arguments.putBoolean("isManager", userRoleResolver.isManagerRole());
        return arguments;
    }

    public ActivityProxy getActivity() {
        return activity;
    }

    /**
     * Handed to the drawer directly; neither resolver is ever written into the Bundle.
     */
    public IStringResourcesResolver getStringResourcesResolver() {
        return stringResourcesResolver;
    }

    public IColorResolver getColorResolver() {
        return colorResolver;
    }
}
