// Stand-in for Google's reCAPTCHA Enterprise SDK (com.google.android.recaptcha, not served here):
// a plain stand-in of the bot check done before sign-in. No network: a client is handed out for
// any non-blank site key, as a finished Play services Task.
package com.google.android.recaptcha;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Recaptcha {

    private Recaptcha() {
    }

    public static Task<RecaptchaTasksClient> getTasksClient(Application application, String siteKey) {
        if (siteKey == null || siteKey.trim().isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("No reCAPTCHA site key"));
        }
        return Tasks.forResult(new RecaptchaTasksClient(siteKey));
    }
}
