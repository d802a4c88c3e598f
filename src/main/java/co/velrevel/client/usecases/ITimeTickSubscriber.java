/*
 * The callback of ITimeTickListener; in TimeTickListener, systemTime is the wall clock in epoch
 * milliseconds.
 */
package co.velrevel.client.usecases;

/**
 * Told each time the clock's minute changes.
 */
public interface ITimeTickSubscriber {

    void onTick(long systemTime);
}
