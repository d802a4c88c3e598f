/*
 * Builds a VIEW Intent for the fixed policy address, parsed into a Uri, so any app that handles
 * web links can open it. The constant is package-private, visible only within this package.
 */
package co.velrevel.client.base.features;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the privacy policy in the browser.
 */
public class ReadPrivacyPolicyFeature extends BaseActivityFeature {

    static final String PRIVACY_POLICY_URL = "https://velrevel.co/privacy-policy";

    @Override
    public Intent getIntent(Context context) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY_URL));
    }
}
