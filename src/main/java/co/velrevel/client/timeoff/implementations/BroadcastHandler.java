/*
 * Wraps each IReceiver in a fresh receiver and filters it by the given action. Because register
 * always unregisters first, at most one registration is live, and it is registered as not
 * exported, so other apps cannot send to it.
 */
package co.velrevel.client.timeoff.implementations;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import co.velrevel.client.timeoff.interfaces.IBroadcastHandler;
import co.velrevel.client.usecases.IFastLogger;

import javax.inject.Inject;

import ui.broadcasts.IReceiver;

/**
 * Registers one receiver at a time for the app's own broadcasts (sent to the app's package, such
 * as the notification updates); registering again replaces the earlier one.
 */
public class BroadcastHandler implements IBroadcastHandler {

    private final Context context;
    private final IFastLogger fastLogger;
    /**
     * The live registration, or null when there is none; this null check makes unregister safe to
     * call repeatedly.
     */
    private BroadcastReceiver broadcastReceiver;

    @Inject
    BroadcastHandler(Context context, IFastLogger fastLogger) {
        this.context = context;
        this.fastLogger = fastLogger.with(this);
    }

    @Override
    public void register(String action, IReceiver receiver) {
        unregister();
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                final Bundle extras = intent.getExtras();
                // An intent without extras is passed on as an empty Bundle, so the receiver never
                // gets null.
                receiver.onReceive(extras == null ? new Bundle() : extras);
            }
        };
        fastLogger.log("register " + action);
        ContextCompat.registerReceiver(context, broadcastReceiver, new IntentFilter(action),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void unregister() {
        if (broadcastReceiver != null) {
            // The registration lasts until this call, so each register needs a matching unregister
            // while the context is still in use.
            context.unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }
}
