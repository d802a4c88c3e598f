/*
 * Asks the ConnectivityManager for the active network and reports whether it is connected. A
 * missing service or no active network both count as offline.
 */
package co.velrevel.client.usecases.impl;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import co.velrevel.client.usecases.IOnlineCheck;

import javax.inject.Inject;

/**
 * Online when the active network is connected.
 */
public class OnlineCheck implements IOnlineCheck {

    private final Context context;

    @Inject
    OnlineCheck(Context context) {
        this.context = context;
    }

    @Override
    public boolean isOnline() {
        final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Connected means data can pass now, so a network that is still connecting counts as
        // offline.
        return info != null && info.isConnected();
    }
}
