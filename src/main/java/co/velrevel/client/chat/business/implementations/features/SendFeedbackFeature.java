/*
 * Builds a feedback mail intent from options fixed when the object is made. The four public
 * constructors all end in the private one, which stores every option. The shorter ones default to
 * no help center url, subject resource 0 (meaning the app's label), support address on and worker
 * id shown. getIntent picks the subject, builds the body line by line, logs the choice and returns
 * an ACTION_SENDTO mailto intent. The prefs manager and the string resolver are read only at that
 * point.
 */
package co.velrevel.client.chat.business.implementations.features;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import co.velrevel.client.base.features.IExternalAppFeature;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.usecases.IFastLogger;

import helpers.LegionPrefsManager;

/**
 * Opens the mail app with a feedback message: to support when asked, with the subject given (the
 * app's name when none is), and in the body the help center link and the worker's id when asked.
 */
public class SendFeedbackFeature implements IExternalAppFeature {

    static final String SUPPORT_EMAIL = "support@velrevel.co";

    private final LegionPrefsManager legionPrefsManager;
    private final IStringResourcesResolver stringResourcesResolver;
    private final IFastLogger fastLogger;
    private final String helpCenterUrl;
    /**
     * 0 means no resource, and the subject then falls back to the app's label.
     */
    private final int subjectStringResId;
    /**
     * Both flags are true from every constructor except the one that takes them as arguments.
     */
    private final boolean addSupportEmail;
    private final boolean showDeviceId;

    public SendFeedbackFeature(LegionPrefsManager legionPrefsManager, IStringResourcesResolver stringResourcesResolver,
                               IFastLogger fastLogger) {
        this(legionPrefsManager, stringResourcesResolver, fastLogger, null);
    }

    public SendFeedbackFeature(LegionPrefsManager legionPrefsManager, IStringResourcesResolver stringResourcesResolver,
                               IFastLogger fastLogger, String helpCenterUrl) {
        this(legionPrefsManager, stringResourcesResolver, fastLogger, helpCenterUrl, 0, true, true);
    }

    public SendFeedbackFeature(LegionPrefsManager legionPrefsManager, IStringResourcesResolver stringResourcesResolver,
                               IFastLogger fastLogger, String helpCenterUrl, int subjectStringResId) {
        this(legionPrefsManager, stringResourcesResolver, fastLogger, helpCenterUrl, subjectStringResId, true, true);
    }

    public SendFeedbackFeature(LegionPrefsManager legionPrefsManager, IStringResourcesResolver stringResourcesResolver,
                               IFastLogger fastLogger, String helpCenterUrl, boolean addSupportEmail, boolean showDeviceId) {
        this(legionPrefsManager, stringResourcesResolver, fastLogger, helpCenterUrl, 0, addSupportEmail, showDeviceId);
    }

    private SendFeedbackFeature(LegionPrefsManager legionPrefsManager, IStringResourcesResolver stringResourcesResolver,
                                IFastLogger fastLogger, String helpCenterUrl, int subjectStringResId,
                                boolean addSupportEmail, boolean showDeviceId) {
        this.legionPrefsManager = legionPrefsManager;
        this.stringResourcesResolver = stringResourcesResolver;
        this.fastLogger = fastLogger;
        this.helpCenterUrl = helpCenterUrl;
        this.subjectStringResId = subjectStringResId;
        this.addSupportEmail = addSupportEmail;
        this.showDeviceId = showDeviceId;
    }

    @Override
    public Intent getIntent(Context context) {
        // Example: resource 0 in an app labelled "Shifts" gives the subject "Shifts". Any other id
        // is looked up through the string resolver.
        final String subject = subjectStringResId != 0
                ? stringResourcesResolver.getString(subjectStringResId)
                : String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        final StringBuilder body = new StringBuilder();
        // Each part ends with a newline. With a url and showDeviceId, the body is the url, then
        // "Worker id: " and the stored id. With neither, the body is empty.
        if (helpCenterUrl != null) {
            body.append(helpCenterUrl).append('\n');
        }
        if (showDeviceId) {
            // Read under "workerId" each time an intent is built, not at construction.
            body.append("Worker id: ").append(legionPrefsManager.get("workerId")).append('\n');
        }
        // Logs the subject and the support flag only, never the body.
        fastLogger.log("SendFeedbackFeature##getIntent: subject=" + subject + ", to support=" + addSupportEmail);
        // Without the support address the link is a bare "mailto:" with no recipient. A mailto
        // link with ACTION_SENDTO is answered only by mail apps.
        return new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (addSupportEmail ? SUPPORT_EMAIL : "")))
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, body.toString());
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
