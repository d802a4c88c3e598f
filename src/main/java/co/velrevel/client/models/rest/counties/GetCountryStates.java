package co.velrevel.client.models.rest.counties;

/**
 * Response of GET metadata/queryState.
 */
public class GetCountryStates {
}
