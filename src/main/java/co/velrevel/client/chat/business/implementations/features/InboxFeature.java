/*
 * Builds the intent for the inbox screen, optionally carrying a chat id. The activity is named by
 * a string, so renaming that class is not caught when compiling.
 */
package co.velrevel.client.chat.business.implementations.features;

import android.content.Context;
import android.content.Intent;

import co.velrevel.client.base.features.BaseActivityFeature;

/**
 * Opens the chat inbox, on one chat when its id is given. The screen is named by class name until
 * it is in the build.
 */
public class InboxFeature extends BaseActivityFeature {

    private static final String ACTIVITY = "co.velrevel.client.chat.external.InboxFeatureActivity";

    private final String chatId;

    public InboxFeature() {
        this.chatId = null;
    }

    public InboxFeature(String chatId) {
        this.chatId = chatId;
    }

    @Override
    public Intent getIntent(Context context) {
        final Intent intent = new Intent().setClassName(context, ACTIVITY);
        // The extra is always put, and it is null when the no-argument constructor was used.
        intent.putExtra("chatId", chatId);
        return intent;
    }
}
