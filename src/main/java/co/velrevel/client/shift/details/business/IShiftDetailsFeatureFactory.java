/*
 * Holds one replaceable set of screen arguments that view models read and overwrite; setting an
 * action swaps in arguments that carry that action.
 */
package co.velrevel.client.shift.details.business;

import co.velrevel.client.shift.details.models.ShiftDetailsFeatureArguments;

/**
 * Holds the arguments of the shift details screen, shared by its view models.
 */
public interface IShiftDetailsFeatureFactory {

    ShiftDetailsFeatureArguments getFeatureArguments();

    void setFeatureArguments(ShiftDetailsFeatureArguments arguments);

    void setAction(IShiftDetailsFeatureStarter.Action action);
}
