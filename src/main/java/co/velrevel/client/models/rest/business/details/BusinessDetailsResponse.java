package co.velrevel.client.models.rest.business.details;

/**
 * Response of GET business/getBusinessDetails.
 */
public class BusinessDetailsResponse {
}
