/*
 * Reads the saved attachments download mode from the push notification settings repository. For
 * the Wi-Fi-only mode, it also checks the active network's transports through ConnectivityManager.
 */
package co.velrevel.client.chat.business.bitmap;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import co.velrevel.client.models.rest.NotificationRecordsRest;
import co.velrevel.client.notification.IPushNotificationsSettingsRepository;

import javax.inject.Inject;

/**
 * Whether messages' pictures may be downloaded as they list, by the saved message download
 * setting: never, or on Wi-Fi only while the device is not on Wi-Fi, denies it.
 */
public class BusinessPermission implements IContract.IBusinessPermission {

    private final IPushNotificationsSettingsRepository pushNotificationsSettingsRepository;
    private final ConnectivityManager connectivityManager;

    @Inject
    BusinessPermission(IPushNotificationsSettingsRepository pushNotificationsSettingsRepository, Context context) {
        this.pushNotificationsSettingsRepository = pushNotificationsSettingsRepository;
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public boolean isLoadDenied() {
        NotificationRecordsRest settings = pushNotificationsSettingsRepository.get();
        // A missing settings object or record leaves the mode null, and a null mode denies
        // nothing, so loading is allowed.
        String mode = settings == null || settings.getRecord() == null ? null : settings.getRecord().getAttachmentsDownloadMode();
        // && binds tighter than ||, so this reads as Never, or WifiOnly while off Wi-Fi. Any other
        // mode, null included, allows loading.
        return "Never".equals(mode) || "WifiOnly".equals(mode) && !onWifi();
    }

    private boolean onWifi() {
        // With no active network the capabilities come back null, which counts as not on Wi-Fi.
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }
}
