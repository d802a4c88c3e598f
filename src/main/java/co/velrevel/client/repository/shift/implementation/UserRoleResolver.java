/*
 * Answers the role question from one settings flag, read again on every call, so a flag saved
 * during sign-in shows up at once.
 */
package co.velrevel.client.repository.shift.implementation;

import co.velrevel.client.repository.shift.IUserRoleResolver;

import helpers.LegionPrefsManager;

import javax.inject.Inject;

/**
 * Whether the signed-in user works as a manager, as sign-in stores it in the settings (boolean
 * "isManager"; absent means team member).
 */
public class UserRoleResolver implements IUserRoleResolver {

    static final String KEY = "isManager";

    private final LegionPrefsManager legionPrefsManager;

    @Inject
    public UserRoleResolver(LegionPrefsManager legionPrefsManager) {
        this.legionPrefsManager = legionPrefsManager;
    }

    @Override
    public boolean isManagerRole() {
        return legionPrefsManager.getBoolean(KEY);
    }
}
