package co.velrevel.client.account.repositories.model.offers;

/**
 * Response of GET business/getShiftOfferPreference.
 */
public class ShiftOfferPreferenceResponse {
}
