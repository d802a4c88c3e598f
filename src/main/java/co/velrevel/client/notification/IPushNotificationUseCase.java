/*
 * Shows a notification for a push message with a title, text and id; notifyWithAction also adds
 * the given action to it.
 */
package co.velrevel.client.notification;

import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;

/**
 * Shows the notification of a push message; a tap sends the pending intent.
 */
public interface IPushNotificationUseCase {

    void notify(PendingIntent pendingIntent, String title, String text, int notificationId);

    void notifyWithAction(PendingIntent pendingIntent, String title, String text, int notificationId, NotificationCompat.Action action);
}
