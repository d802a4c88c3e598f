/*
 * Callback that TimeTickObservable invokes for each tick while this observer is subscribed.
 */
package utils.time;

/**
 * Told each time the clock's minute changes.
 */
public interface TimeTickObserver {

    void onTimeTick();
}
