package co.velrevel.client.models.rest.gfe;

public class GetGoodFaithEstimateResponse {
}
