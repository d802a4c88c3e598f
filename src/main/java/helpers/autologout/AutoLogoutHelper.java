/*
 * Takes the session timeout from the restriction manager wrapper on every call, with no caching
 * and no change to its value.
 */
package helpers.autologout;

import helpers.restriction.IRestrictionManagerWrapper;

import javax.inject.Inject;

/**
 * The session timeout is the managed configuration's.
 */
public class AutoLogoutHelper implements IAutoLogoutHelper {

    private final IRestrictionManagerWrapper restrictionManagerWrapper;

    @Inject
    AutoLogoutHelper(IRestrictionManagerWrapper restrictionManagerWrapper) {
        this.restrictionManagerWrapper = restrictionManagerWrapper;
    }

    @Override
    public int getTimeout() {
        return restrictionManagerWrapper.getTimeout();
    }
}
