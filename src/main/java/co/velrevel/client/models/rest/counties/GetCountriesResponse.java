package co.velrevel.client.models.rest.counties;

/**
 * Response of GET metadata/queryAllCountries.
 */
public class GetCountriesResponse {
}
