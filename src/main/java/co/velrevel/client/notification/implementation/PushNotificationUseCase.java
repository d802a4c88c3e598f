/*
 * Builds and posts system notifications for push messages. Both public methods share one builder:
 * a chat icon, the given title or a default one when it is null, the same text for the collapsed
 * and the expanded view, the given pending intent as the tap action, and auto-cancel. The action
 * variant only adds one button. Posting goes through the notification manager under the caller's
 * id, so a later call with the same id replaces the notification already shown.
 */
package co.velrevel.client.notification.implementation;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import co.velrevel.client.R;
import co.velrevel.client.notification.IPushNotificationUseCase;

import javax.inject.Inject;

/**
 * Posts a push message's notification on the app's channel; a tap sends its pending intent and
 * dismisses it.
 */
public class PushNotificationUseCase implements IPushNotificationUseCase {

    /**
     * The builder and the channel that post creates both use this one constant, so they always
     * agree. On Android 8 and later, a notification whose channel does not exist is not shown.
     */
    private static final String CHANNEL_ID = "push_notifications";

    private final Context context;

    @Inject
    PushNotificationUseCase(Context context) {
        this.context = context;
    }

    @Override
    public void notify(PendingIntent pendingIntent, String title, String text, int notificationId) {
        post(builder(pendingIntent, title, text), notificationId);
    }

    @Override
    public void notifyWithAction(PendingIntent pendingIntent, String title, String text, int notificationId, NotificationCompat.Action action) {
        post(builder(pendingIntent, title, text).addAction(action), notificationId);
    }

    private NotificationCompat.Builder builder(PendingIntent pendingIntent, String title, String text) {
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title != null ? title : context.getString(R.string.push_notification_title))
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
    }

    private void post(NotificationCompat.Builder builder, int notificationId) {
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8. Creating a channel that already exists keeps the
        // importance and settings the user chose, so running this on every post is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.push_notification_channel), NotificationManager.IMPORTANCE_HIGH));
        }
        manager.notify(notificationId, builder.build());
    }
}
