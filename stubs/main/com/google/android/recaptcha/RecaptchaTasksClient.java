// Stand-in for Google's reCAPTCHA Enterprise SDK (com.google.android.recaptcha, not served here):
// a plain stand-in of the bot-check client. No network: each check passes at once with a fresh
// token naming the site key and the action, as a finished Play services Task.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class RecaptchaTasksClient {

    private final String siteKey;

    RecaptchaTasksClient(String siteKey) {
        this.siteKey = siteKey;
    }

    public Task<String> executeTask(RecaptchaAction action) {
        return Tasks.forResult(siteKey + "." + action.getAction() + "." + UUID.randomUUID());
    }
}
