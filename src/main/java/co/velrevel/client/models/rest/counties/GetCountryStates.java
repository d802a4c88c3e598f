package co.velrevel.client.models.rest.counties;

public class GetCountryStates {
}
