package co.velrevel.client.models;

/**
 * A notice that the worker's schedule preferences were updated.
 */
public class ApprovableSchedulePreferencesUpdated extends Approvable {
}
