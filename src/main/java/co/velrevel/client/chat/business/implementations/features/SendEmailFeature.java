/*
 * Builds an ACTION_SENDTO intent with a mailto link for one address, so only mail apps answer it.
 * It adds no subject or body, asks for no permissions and uses request code 0.
 */
package co.velrevel.client.chat.business.implementations.features;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import co.velrevel.client.base.features.IExternalAppFeature;

/**
 * Opens the mail app with a new message to the given address.
 */
public class SendEmailFeature implements IExternalAppFeature {

    private final String email;

    public SendEmailFeature(String email) {
        this.email = email;
    }

    @Override
    public Intent getIntent(Context context) {
        // The address is appended without encoding, and a null address gives "mailto:null".
        return new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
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
