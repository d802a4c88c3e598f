package co.velrevel.client.base.interfaces;

/**
 * Decides when the app asks the user to rate it. The timesheet screen is handed it; nothing calls
 * it yet.
 */
public interface IRateAppBusinessLogic {
}
