package co.velrevel.client.features.availability.widget.repository.rest;

/**
 * Response of GET business/queryBusinessHours.
 */
public class BusinessHoursResponse {
}
