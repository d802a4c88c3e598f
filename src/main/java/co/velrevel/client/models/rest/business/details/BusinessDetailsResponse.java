package co.velrevel.client.models.rest.business.details;

public class BusinessDetailsResponse {
}
