package co.velrevel.client.repository.business;

/**
 * Response of GET business/getBusiness/{businessId}.
 */
public class BusinessRest {
}
