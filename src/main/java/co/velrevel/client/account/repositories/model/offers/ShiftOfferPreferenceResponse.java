package co.velrevel.client.account.repositories.model.offers;

public class ShiftOfferPreferenceResponse {
}
