/*
 * Answers each permission check by reading the stored JSON list again and testing whether it holds
 * the permission's name. Nothing is cached, so a list rewritten at sign-in applies on the next
 * check.
 */
package helpers.permissions;

import helpers.LegionPrefsManager;

import java.util.List;

import javax.inject.Inject;

import utils.wrappers.ISerializer;

/**
 * Reads the user's permissions from the settings, where sign-in keeps them under
 * "user_permissions" as a JSON list of permission keys (such as "view.announcements").
 */
public class PermissionResolver implements IPermissionResolver {

    static final String KEY = "user_permissions";

    private final LegionPrefsManager legionPrefsManager;
    private final ISerializer serializer;

    @Inject
    PermissionResolver(LegionPrefsManager legionPrefsManager, ISerializer serializer) {
        this.legionPrefsManager = legionPrefsManager;
        this.serializer = serializer;
    }

    @Override
    public boolean isAllowed(Permission permission) {
        final String json = legionPrefsManager.get(KEY);
        // With no stored list, such as before sign-in, every permission is denied.
        if (json == null) {
            return false;
        }
        final List<String> permissions = serializer.deserializeList(String.class, json);
        // A list that deserializes to null also denies.
        return permissions != null && permissions.contains(permission.getName());
    }
}
