/*
 * Describes a navigation to the sign-in screen. It holds the sign-in details given at construction
 * and, when asked, builds an intent for NewLoginActivity carrying them as extras, with request
 * code 0 and always marked as implemented.
 */
package co.velrevel.client.account.ui.v2;

import android.content.Context;
import android.content.Intent;

import co.velrevel.client.base.features.IActivityFeature;

/**
 * Opens the sign-in screen. What the caller already knows of the sign-in travels along as extras.
 */
public class FeatureNewLoginActivity implements IActivityFeature {

    private final String email;
    private final String password;
    private final String registrationToken;
    private final boolean showSuccessScreen;
    private final boolean isLocalLogout;
    private final boolean animateLogoFade;

    public FeatureNewLoginActivity(String email,
                                   String password,
                                   String registrationToken,
                                   boolean showSuccessScreen,
                                   boolean isLocalLogout,
                                   boolean animateLogoFade) {
        this.email = email;
        this.password = password;
        this.registrationToken = registrationToken;
        this.showSuccessScreen = showSuccessScreen;
        this.isLocalLogout = isLocalLogout;
        this.animateLogoFade = animateLogoFade;
    }

    @Override
    public Intent getIntent(Context context) {
        // A new intent is built on every call, so the same feature can be navigated to more than
        // once; null strings go in as null extras.
        final Intent intent = new Intent(context, NewLoginActivity.class);
        intent.putExtra("email", email);
        intent.putExtra("password", password);
        intent.putExtra("registrationToken", registrationToken);
        intent.putExtra("showSuccessScreen", showSuccessScreen);
        // Booleans always go in, so a reader sees false rather than a missing key when a flag was
        // off.
        intent.putExtra("isLocalLogout", isLocalLogout);
        intent.putExtra("animateLogoFade", animateLogoFade);
        return intent;
    }

    @Override
    public int getRequestCode() {
        return 0;
    }

    @Override
    public boolean isImplemented() {
        return true;
    }

    @Override
    public String toString() {
        // The password is left out on purpose.
        return "FeatureNewLoginActivity{email=" + email + ", isLocalLogout=" + isLocalLogout + "}";
    }
}
