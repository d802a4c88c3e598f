package co.velrevel.client.base.subscribers;

/**
 * Listens to events carrying a payload of type T.
 */
public interface IBaseSubscriber<T> {

    /**
     * The payload to assume while no event has arrived yet.
     */
    T getDefault();
}
