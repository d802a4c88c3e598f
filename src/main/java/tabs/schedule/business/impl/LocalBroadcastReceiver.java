/*
 * Bridges a notification broadcast to LiveData. subscribe registers this receiver on the injected
 * context, and onReceive wraps each intent's type extra in a LocalBroadcast and posts it.
 * unsubscribe removes the registration.
 */
package tabs.schedule.business.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import javax.inject.Inject;

import tabs.schedule.business.ILocalBroadcastReceiver;
import tabs.schedule.model.LocalBroadcast;

/**
 * Listens to the broadcasts RemoteMessageHandler sends for notifications
 * ("legion_fcm_notification_action") and hands on their type.
 */
public class LocalBroadcastReceiver extends BroadcastReceiver implements ILocalBroadcastReceiver {

    private final Context context;
    private final MutableLiveData<LocalBroadcast> source = new MutableLiveData<>();

    @Inject
    LocalBroadcastReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void subscribe() {
        // Not exported, so only broadcasts from inside this app reach it.
        ContextCompat.registerReceiver(context, this, new IntentFilter("legion_fcm_notification_action"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void unsubscribe() {
        // unregisterReceiver throws IllegalArgumentException if subscribe was not called first or
        // if unsubscribe runs twice.
        context.unregisterReceiver(this);
    }

    @Override
    public LiveData<LocalBroadcast> localBroadcastSource() {
        return source;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String type = intent.getStringExtra("type");
        if (type != null) {
            // setValue needs the main thread, and receivers registered without a handler are
            // called there. An intent with no type extra is dropped.
            source.setValue(LocalBroadcast.create(type));
        }
    }
}
