/*
 * Keeps the screen arguments in one field that every holder of this instance reads, so a
 * replacement is seen by all of them.
 */
package co.velrevel.client.shift.details.business.implementation;

import co.velrevel.client.shift.details.business.IShiftDetailsFeatureFactory;
import co.velrevel.client.shift.details.business.IShiftDetailsFeatureStarter;
import co.velrevel.client.shift.details.models.ShiftDetailsFeatureArguments;

/**
 * The shift details screen's current arguments, which a refreshed shift or a chosen action replace.
 */
public class ShiftDetailsFeatureFactory implements IShiftDetailsFeatureFactory {

    private ShiftDetailsFeatureArguments arguments;

    public ShiftDetailsFeatureFactory(ShiftDetailsFeatureArguments arguments) {
        this.arguments = arguments;
    }

    @Override
    public ShiftDetailsFeatureArguments getFeatureArguments() {
        return arguments;
    }

    @Override
    public void setFeatureArguments(ShiftDetailsFeatureArguments arguments) {
        this.arguments = arguments;
    }

    @Override
    public void setAction(IShiftDetailsFeatureStarter.Action action) {
        // Stores whatever arguments.action returns for the new action. The arguments must already
        // be non-null here, set by the constructor or by setFeatureArguments.
        arguments = arguments.action(action);
    }
}
