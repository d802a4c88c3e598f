/*
 * Declares a single yes-or-no check of one permission for the current user.
 */
package helpers.permissions;

/**
 * Whether the signed-in user's role grants a permission.
 */
public interface IPermissionResolver {

    boolean isAllowed(Permission permission);
}
