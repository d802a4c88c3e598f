/*
 * Handles taps and inline replies from chat notifications. It reads the chat id and notification
 * id from the intent extras, cancels that notification, and then takes one of two paths. With no
 * reply text, it starts the conversation screen. With reply text, it connects to the chat, fetches
 * the SendBird channel and sends the text as a user message. The send completes asynchronously
 * under goAsync, and every path of that branch ends in pendingResult.finish().
 */
package co.velrevel.client.chat.business.directreply;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.RemoteInput;

import co.velrevel.client.base.features.IConversationFeatureFactory;
import co.velrevel.client.chat.business.conversation.IChatConnectionPerformer;
import co.velrevel.client.usecases.IFastLogger;

import com.sendbird.android.GroupChannel;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * A chat notification's reply (its typed text goes into the conversation) or tap (the
 * conversation opens); either way the notification goes.
 */
public class DirectReplyBroadcastReceiver extends BroadcastReceiver {

    @Inject
    IChatConnectionPerformer chatConnectionPerformer;
    @Inject
    IConversationFeatureFactory conversationFeatureFactory;
    @Inject
    IFastLogger fastLogger;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The system creates receivers, so the fields are filled here, before any of them is used
        // below.
        AndroidInjection.inject(this, context);
        // A missing notification id falls back to 0 when the notification is cancelled.
        final String chatId = intent.getStringExtra("chat_id_receive");
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .cancel(intent.getIntExtra("notification_id_receive", 0));
        // A plain tap carries no RemoteInput results, so results and the reply are null.
        final Bundle results = RemoteInput.getResultsFromIntent(intent);
        final CharSequence reply = results == null ? null : results.getCharSequence("chat_notifications_reply");
        // No reply text means a tap. Starting an activity from a receiver's context needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (reply == null) {
            context.startActivity(conversationFeatureFactory.pendingConversation(chatId).getIntent(context)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        // goAsync keeps the broadcast alive after onReceive returns until finish is called, so
        // each outcome below must call finish once.
        final PendingResult pendingResult = goAsync();
        // The emitted connected value isn't checked; any successful connect moves on to fetching
        // the channel.
        chatConnectionPerformer.connect().subscribe(connected -> GroupChannel.getChannel(chatId, (channel, e) -> {
            if (channel == null) {
                fastLogger.log("onReceive: no chat " + chatId + " " + e);
                pendingResult.finish();
                return;
            }
            // A send error is only logged; the reply isn't retried.
            channel.sendUserMessage(reply.toString(), (message, sendError) -> {
                if (sendError != null) {
                    fastLogger.log("onReceive: reply not sent " + chatId + " " + sendError);
                }
                pendingResult.finish();
            });
        }), e -> {
            fastLogger.log("onReceive: no connection " + e);
            pendingResult.finish();
        });
    }
}
