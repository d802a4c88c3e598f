package co.velrevel.client.models.rest.offer;

public class ClaimShiftOfferResponse {
}
