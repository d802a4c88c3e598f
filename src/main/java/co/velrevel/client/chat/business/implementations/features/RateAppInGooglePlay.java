package co.velrevel.client.chat.business.implementations.features;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import co.velrevel.client.base.features.IExternalAppFeature;

/**
 * Opens this app's page in Google Play, where the user rates it.
 */
public class RateAppInGooglePlay implements IExternalAppFeature {

    @Override
    public Intent getIntent(Context context) {
        // The listing id is the running app's package name, read from the given context.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
    }

    @Override
    public String[] getRequiredRuntimePermissions() {
        return null;
    }

    @Override
    public int getRequestCode() {
        return 0;
    }

    @Override
    public boolean isImplemented() {
        return true;
    }
}
