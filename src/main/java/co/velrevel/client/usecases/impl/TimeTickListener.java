/*
 * Shares one broadcast receiver for the system's minute tick among many subscribers. The first
 * subscribe registers the receiver, and the unsubscribe that empties the list unregisters it, so
 * the receiver is registered exactly while the list is non-empty. Each tick reads the wall clock
 * once and passes that value to every subscriber.
 */
package co.velrevel.client.usecases.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import co.velrevel.client.usecases.IFastLogger;
import co.velrevel.client.usecases.ITimeTickListener;
import co.velrevel.client.usecases.ITimeTickSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Listens to the system time tick (once a minute) while it has subscribers and passes each tick
 * on to them, on the main thread.
 */
@Singleton
public class TimeTickListener implements ITimeTickListener {

    private final Context context;
    private final IFastLogger fastLogger;
    /**
     * Keeps insertion order without duplicates; its size decides when the receiver is registered
     * and when it is unregistered.
     */
    private final List<ITimeTickSubscriber> subscribers = new ArrayList<>();

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // All subscribers get one timestamp, so they agree on the time of the tick.
            final long systemTime = System.currentTimeMillis();
            // Iterating a copy lets a subscriber unsubscribe, or subscribe another, from inside
            // onTick without a ConcurrentModificationException.
            for (final ITimeTickSubscriber subscriber : new ArrayList<>(subscribers)) {
                subscriber.onTick(systemTime);
            }
        }
    };

    @Inject
    TimeTickListener(Context context, IFastLogger fastLogger) {
        this.context = context;
        // Bound to this class, so its lines carry this class's simple name as their tag.
        this.fastLogger = fastLogger.with(this);
    }

    @Override
    public void subscribe(ITimeTickSubscriber subscriber) {
        // Subscribing twice does nothing, so a single unsubscribe removes the subscriber
        // completely.
        if (subscribers.contains(subscriber)) {
            return;
        }
        subscribers.add(subscriber);
        if (subscribers.size() == 1) {
            fastLogger.log("subscribe: listening to the time tick");
            // Registered receivers are the only way to get ACTION_TIME_TICK. RECEIVER_NOT_EXPORTED
            // still lets system broadcasts such as this one through.
            ContextCompat.registerReceiver(context, receiver, new IntentFilter(Intent.ACTION_TIME_TICK),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    @Override
    public void unsubscribe(ITimeTickSubscriber subscriber) {
        // remove returns false for an unknown subscriber, so unregisterReceiver runs only when the
        // last registered subscriber leaves and is never called on a receiver that is not
        // registered.
        if (subscribers.remove(subscriber) && subscribers.isEmpty()) {
            fastLogger.log("unsubscribe: no more subscribers");
            context.unregisterReceiver(receiver);
        }
    }
}
