package co.velrevel.client.features.availability.widget.repository.rest;

public class TeamPreferencesResponse {
}
