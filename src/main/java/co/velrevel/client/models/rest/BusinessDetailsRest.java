package co.velrevel.client.models.rest;

/**
 * Response of GET business/getBusiness/{businessId}.
 */
public class BusinessDetailsRest {
}
