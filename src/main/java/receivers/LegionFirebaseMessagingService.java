/*
 * Receives Firebase push messages and hands each one, unchanged, to the injected remote message
 * handler.
 */
package receivers;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * The app's Firebase messaging service: each push message goes to the remote message handler.
 */
public class LegionFirebaseMessagingService extends FirebaseMessagingService {

    @Inject
    IRemoteMessageHandler remoteMessageHandler;

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate() and before any message can arrive. Without it,
        // remoteMessageHandler would still be null in onMessageReceived.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        remoteMessageHandler.handleMessageReceived(remoteMessage);
    }
}
