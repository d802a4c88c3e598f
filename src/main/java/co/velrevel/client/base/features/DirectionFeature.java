/*
 * External-app feature that opens turn-by-turn navigation to a free-text address through the
 * google.navigation URI.
 */
package co.velrevel.client.base.features;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the map app with directions to an address.
 */
public class DirectionFeature implements IExternalAppFeature {

    private final String address;

    public DirectionFeature(String address) {
        this.address = address;
    }

    @Override
    public Intent getIntent(Context context) {
        // The address is encoded, so "1 Main St" becomes "1%20Main%20St", and commas or ampersands
        // cannot break the query.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + Uri.encode(address)));
    }

    @Override
    public int getRequestCode() {
        return 0;
    }

    @Override
    public String[] getRequiredRuntimePermissions() {
        // Null here: this feature lists no runtime permissions.
        return null;
    }

    @Override
    public boolean isImplemented() {
        return true;
    }
}
