package co.velrevel.client.models;

/**
 * A request of the worker to change schedule preferences.
 */
public class WorkPreferenceUpdateRequest extends Approvable {
}
