package co.velrevel.client.activity.business;

/**
 * The activities (team requests) kept on the device. The drawer of an availability request and
 * the time-off activity view are handed it.
 */
public interface IActivityLocalRepository {
}
