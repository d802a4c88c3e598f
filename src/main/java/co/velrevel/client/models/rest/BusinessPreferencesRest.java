package co.velrevel.client.models.rest;

/**
 * Response of GET business/getBusinessPreferences/{businessId}.
 */
public class BusinessPreferencesRest {
}
