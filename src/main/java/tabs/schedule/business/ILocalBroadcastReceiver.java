/*
 * Pair every subscribe with one unsubscribe; LocalBroadcastReceiver's unregister fails when
 * nothing is registered.
 */
package tabs.schedule.business;

import androidx.lifecycle.LiveData;

import tabs.schedule.model.LocalBroadcast;

/**
 * Receives the app's notification broadcasts between subscribe() and unsubscribe().
 */
public interface ILocalBroadcastReceiver {
    void subscribe();

    void unsubscribe();

    LiveData<LocalBroadcast> localBroadcastSource();
}
