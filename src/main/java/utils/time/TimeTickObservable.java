/*
 * Bridges ITimeTickListener to at most one TimeTickObserver. Each subscribe stores the new
 * observer and registers the same internal subscriber with the listener, and unsubscribe clears
 * the observer and deregisters that subscriber. Every tick the listener delivers goes through
 * onTick, which forwards it to the observer stored at that moment.
 */
package utils.time;

import androidx.annotation.Nullable;

import co.velrevel.client.usecases.ITimeTickListener;
import co.velrevel.client.usecases.ITimeTickSubscriber;

import javax.inject.Inject;

/**
 * Passes the clock's minute ticks on to one observer at a time: subscribing another observer
 * replaces the earlier one, and unsubscribing stops the ticks.
 */
public class TimeTickObservable {

    private final ITimeTickListener timeTickListener;

    /**
     * A single subscriber instance lives as long as this object, so unsubscribe hands the listener
     * the very object that subscribe registered; the tick's systemTime argument is dropped.
     */
    private final ITimeTickSubscriber subscriber = systemTime -> onTick();

    @Nullable
    private TimeTickObserver observer;

    @Inject
    public TimeTickObservable(ITimeTickListener timeTickListener) {
        this.timeTickListener = timeTickListener;
    }

    public void subscribe(TimeTickObserver observer) {
        this.observer = observer;
        timeTickListener.subscribe(subscriber);
    }

    public void unsubscribe() {
        observer = null;
        timeTickListener.unsubscribe(subscriber);
    }

    /**
     * The field is read once into a local, so an unsubscribe landing between the null check and
     * the call cannot turn the call into a NullPointerException.
     */
    private void onTick() {
        final TimeTickObserver current = observer;
        if (current != null) {
            current.onTimeTick();
        }
    }
}
