/*
 * Reports whether the device has a network that can reach the internet, using the connectivity
 * service fetched once at construction. Older platform levels check whether the active network is
 * connected, and newer ones check the active network's declared internet capability.
 */
package helpers.internet;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import javax.inject.Inject;

public class InternetResolver implements IInternetResolver {
    
    private final ConnectivityManager connectivityManager;
    
    @Inject
    public InternetResolver(final Context context) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
    
    @Override
    public boolean internetAvailable() {
        // Without the connectivity service there is no network to inspect, so the answer falls
        // back to false.
        if (connectivityManager == null) {
            return false;
        }
        // Below API 23 (M), getActiveNetwork is not available, so the older NetworkInfo path is
        // used instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            final NetworkInfo network = connectivityManager.getActiveNetworkInfo();
            return (network != null && network.isConnected());
        }
        
        final Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork == null) {
            return false;
        }
        
        final NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        // True only when capabilities could be read and they include the internet capability.
        return networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
