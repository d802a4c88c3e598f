package co.velrevel.client.chat.business.implementations;

import co.velrevel.client.chat.models.BaseChatMessage;
import co.velrevel.client.chat.models.Chat;
import co.velrevel.client.usecases.IFastLogger;

import javax.inject.Inject;

import receivers.IRemoteMessageHandler;

/**
 * Takes the chat messages that arrive while connected; it only logs them: the notification of a
 * message is RemoteMessageHandler's (push notifications, not in the build yet).
 */
public class ChatMessageReceivedHandler implements IRemoteMessageHandler {

    private final IFastLogger fastLogger;

    @Inject
    ChatMessageReceivedHandler(IFastLogger fastLogger) {
        this.fastLogger = fastLogger.with(this);
    }

    @Override
    public void handle(Chat chat, BaseChatMessage message) {
        fastLogger.log("handle " + chat.id + " " + message.messageId);
    }
}
