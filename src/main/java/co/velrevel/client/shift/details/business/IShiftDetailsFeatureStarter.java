package co.velrevel.client.shift.details.business;

/**
 * Starts the shift details screens; Action is what the user asked to do with a shift.
 */
public interface IShiftDetailsFeatureStarter {

    enum Action {
        ClaimShift,
        RequestSwap,
        RequestCover
    }
}
