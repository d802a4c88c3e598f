/*
 * A navigation feature that builds the in-app browser's intent and carries the web attachment
 * model in it as the "webAttachmentModel" extra.
 */
package co.velrevel.client.activities;

import android.content.Context;
import android.content.Intent;

import co.velrevel.client.base.features.BaseActivityFeature;
import co.velrevel.client.news.common.WebAttachmentModel;

/**
 * Opens a web attachment (its address and name) in the in-app browser. The screen is named by
 * class name until it is in the build.
 */
public class FeatureWebAttachment extends BaseActivityFeature {

    /**
     * setClassName takes this string, so nothing checks at compile time that the class exists; it
     * must match the browser activity's fully qualified name.
     */
    private static final String ACTIVITY = "co.velrevel.client.browser.InAppBrowserActivity";

    private final WebAttachmentModel webAttachmentModel;

    public FeatureWebAttachment(WebAttachmentModel webAttachmentModel) {
        this.webAttachmentModel = webAttachmentModel;
    }

    @Override
    public Intent getIntent(Context context) {
        final Intent intent = new Intent().setClassName(context, ACTIVITY);
        // The model is passed whole as an extra, so its type must be one that Intent.putExtra
        // accepts.
        intent.putExtra("webAttachmentModel", webAttachmentModel);
        return intent;
    }
}
