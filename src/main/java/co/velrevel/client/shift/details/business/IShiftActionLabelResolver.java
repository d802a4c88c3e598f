/*
 * Maps each shift action to the string resource shown on its button. The extended label falls back
 * to the plain label unless an implementation overrides it, so both labels agree by default.
 */
package co.velrevel.client.shift.details.business;

import co.velrevel.client.R;
import co.velrevel.client.repository.shift.IUserRoleResolver;

/**
 * The string resource naming a shift action on a button.
 */
public interface IShiftActionLabelResolver {

    int getActionLabel(IShiftDetailsFeatureStarter.Action action);

    /**
     * Returns the plain label unless overridden, so implementers only need this where a longer
     * button text differs.
     */
    default int getExtendedActionLabel(IShiftDetailsFeatureStarter.Action action) {
        return getActionLabel(action);
    }

    static IShiftActionLabelResolver getDefault(IUserRoleResolver userRoleResolver) {
        return action -> {
            switch (action) {
                case ClaimShift: return R.string.claim_shift;
                case RequestSwap: return R.string.shift_swap;
                case RequestCover: return R.string.cover_request;
                case Assign: return R.string.assign;
                case Reassign: return R.string.reassign;
                case Open: return R.string.offer_as_open_shift;
                case Delete: return R.string.delete;
                // Undefined, the action that has no button, falls here and gets the empty string
                // resource, as would any constant added later.
                default: return R.string.empty;
            }
        };
    }
}
