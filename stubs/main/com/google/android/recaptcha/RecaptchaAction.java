// Stand-in for Google's reCAPTCHA Enterprise SDK (com.google.android.recaptcha, not served here):
// the action a bot check is run for.
package com.google.android.recaptcha;

public final class RecaptchaAction {

    /**
     * Only LOGIN exists here; the SDK also offers SIGNUP and custom(String).
     */
    public static final RecaptchaAction LOGIN = new RecaptchaAction("login");

    private final String action;

    private RecaptchaAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
