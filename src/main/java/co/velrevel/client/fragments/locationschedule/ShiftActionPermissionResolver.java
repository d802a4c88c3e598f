/*
 * Decides whether shift actions are enabled from the current user's role, checking the
 * schedule-management permission for managers only.
 */
package co.velrevel.client.fragments.locationschedule;

import javax.inject.Inject;

import co.velrevel.client.repository.shift.IUserRoleResolver;
import helpers.permissions.IPermissionResolver;
import helpers.permissions.Permission;
import models.ScheduleWorkerShift;

/**
 * A manager acts on shifts when allowed to manage the schedule; a team member always may.
 */
public class ShiftActionPermissionResolver implements IShiftActionPermissionResolver {

    private final IUserRoleResolver userRoleResolver;
    private final IPermissionResolver permissionResolver;

    @Inject
    ShiftActionPermissionResolver(IUserRoleResolver userRoleResolver, IPermissionResolver permissionResolver) {
        this.userRoleResolver = userRoleResolver;
        this.permissionResolver = permissionResolver;
    }

    @Override
    public boolean isEnabled(ScheduleWorkerShift shift) {
        // The shift argument is never read, so every shift gets the same answer. For a
        // non-manager, the short-circuit means the permission resolver is never called.
        return !userRoleResolver.isManagerRole() || permissionResolver.isAllowed(Permission.ManageSchedule);
    }
}
