/*
 * Puts the announcement arguments into an intent for the announcement screen. That screen is
 * addressed by a class-name string rather than a class literal.
 */
package co.velrevel.client.chat.business.implementations.features;

import android.content.Context;
import android.content.Intent;

import co.velrevel.client.base.features.BaseActivityFeature;
import co.velrevel.client.chat.messageannouncementfeature.models.MessageAnnouncementFeatureArguments;

/**
 * Opens a message announcement with its arguments. The screen is named by class name until it is
 * in the build.
 */
public class OpenAnnouncementFeature extends BaseActivityFeature {

    private static final String ACTIVITY = "co.velrevel.client.chat.messageannouncementfeature.MessageAnnouncementFeatureActivity";

    private final MessageAnnouncementFeatureArguments arguments;

    public OpenAnnouncementFeature(MessageAnnouncementFeatureArguments arguments) {
        this.arguments = arguments;
    }

    @Override
    public Intent getIntent(Context context) {
        final Intent intent = new Intent().setClassName(context, ACTIVITY);
        // The receiving screen must read the arguments under the "arguments" key with the same
        // type. A null arguments object is put as it is.
        intent.putExtra("arguments", arguments);
        return intent;
    }
}
