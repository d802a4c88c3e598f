/*
 * Subscribers register and unregister here, and each subscribed ITimeTickSubscriber gets onTick
 * calls until it unsubscribes.
 */
package co.velrevel.client.usecases;

/**
 * Tells its subscribers each time the clock's minute changes (the system time tick).
 */
public interface ITimeTickListener {

    void subscribe(ITimeTickSubscriber subscriber);

    void unsubscribe(ITimeTickSubscriber subscriber);
}
