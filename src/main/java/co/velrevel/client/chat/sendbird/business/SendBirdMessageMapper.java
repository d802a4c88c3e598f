/*
 * Converts SendBird messages to the app's types by checking each message's runtime class. Every
 * result gets a copy of the id, channel url, creation time and sender id. The list form maps item
 * by item through the single form.
 */
package co.velrevel.client.chat.sendbird.business;

import co.velrevel.client.chat.models.BaseChatMessage;
import co.velrevel.client.chat.models.BaseUserMessage;
import co.velrevel.client.chat.models.FileChatMessage;
import co.velrevel.client.chat.sendbird.ISendBirdMessageMapper;

import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.UserMessage;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Maps SendBird messages to chat messages: a user message to a BaseUserMessage with its text, a
 * file message to a FileChatMessage with its url.
 */
public class SendBirdMessageMapper implements ISendBirdMessageMapper {

    @Inject
    SendBirdMessageMapper() {
    }

    @Override
    public BaseChatMessage map(BaseMessage message) {
        if (message == null) {
            return null;
        }
        // A missing sender gives a null sender id, not an exception.
        final String senderId = message.getSender() == null ? null : message.getSender().getUserId();
        if (message instanceof UserMessage) {
            return new BaseUserMessage(message.getMessageId(), message.getChannelUrl(), message.getCreatedAt(), senderId,
                    ((UserMessage) message).getMessage());
        }
        if (message instanceof FileMessage) {
            // Keeps the request id along with the url.
            return new FileChatMessage(message.getMessageId(), message.getChannelUrl(), message.getCreatedAt(), senderId,
                    ((FileMessage) message).getUrl(), ((FileMessage) message).getRequestId());
        }
        // Any message that is neither a user nor a file message becomes a plain BaseChatMessage,
        // carrying no text or url.
        return new BaseChatMessage(message.getMessageId(), message.getChannelUrl(), message.getCreatedAt(), senderId);
    }

    @Override
    public List<BaseChatMessage> map(List<BaseMessage> messages) {
        // The result has the same size and order as the input. A null entry maps to a null entry,
        // and a null list throws NullPointerException at the loop.
        final List<BaseChatMessage> result = new ArrayList<>();
        for (BaseMessage message : messages) {
            result.add(map(message));
        }
        return result;
    }
}
