/*
 * Receives each location change with its Payload; CountChangeEvents implements it.
 */
package co.velrevel.client.news.common;

/**
 * Told when the user chose another location.
 */
public interface ILocationChangeListener {

    void onEvent(ILocationChangeSubscriber.Payload payload);
}
