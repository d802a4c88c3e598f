package co.velrevel.client.features.availability.widget.repository.rest;

/**
 * Response of GET businesses/teamPreferences.
 */
public class TeamPreferencesResponse {
}
