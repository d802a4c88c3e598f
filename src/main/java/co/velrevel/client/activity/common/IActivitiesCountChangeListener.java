/*
 * Callback with one method that receives the payload describing how the user's activities count
 * changed.
 */
package co.velrevel.client.activity.common;

/**
 * Told when the user's activities count changed.
 */
public interface IActivitiesCountChangeListener {

    void onEvent(IActivitiesCountChangeEventSubscriber.Payload payload);
}
